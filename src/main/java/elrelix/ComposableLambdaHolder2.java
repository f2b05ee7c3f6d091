/*
 * Keeps Compose content lambdas as static ComposableLambda wrappers, so each one is wrapped once
 * when the class loads and the same instance is reused on every composition. Each field pairs a
 * fixed integer key with a singleton lambda instance and passes false for tracking.
 */
package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// static class to cache lambdas
public abstract class ComposableLambdaHolder2 {
    /**
     * Each key must stay unique among these fields. Compose uses the key to identify the lambda's
     * group, so two fields with the same key would be treated as one group.
     */
    public static final ComposableLambda contentLambda1 = ComposableLambdaKt
        .composableLambdaInstance(355631442, false,
            ContentLambda1.instance
        );

    public static final ComposableLambda contentLambda2 = ComposableLambdaKt
        .composableLambdaInstance(731992113, false,
            PremiumBackIconLambda.instance
        );

    public static final ComposableLambda contentLambda3 = ComposableLambdaKt
        .composableLambdaInstance(398252960, false,
            ContentLambda3.instance
        );

    public static final ComposableLambda contentLambda4 = ComposableLambdaKt
        .composableLambdaInstance(-1297133422, false,
            ContentLambda4.instance
        );

    public static final ComposableLambda contentLambda5 = ComposableLambdaKt
        .composableLambdaInstance(-73187856, false,
            ContentLambda5.instance
        );

    public static final ComposableLambda contentLambda6 = ComposableLambdaKt
        .composableLambdaInstance(-1552475609, false,
            ContentLambda6.instance
        );

    public static final ComposableLambda contentLambda7 = ComposableLambdaKt
        .composableLambdaInstance(1809633477, false,
            ContentLambda7.instance
        );
}
