/*
 * Holds five Compose lambda singletons, each built once in the static initializer by wrapping a
 * stateless INSTANCE block with composableLambdaInstance. Because the fields are final statics,
 * every caller shares the same lambda objects, so Compose sees an unchanged lambda across
 * recompositions instead of a new one each time.
 */
package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda fourthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda fifthLambda;
    static {
        // Each call passes its own integer key (all five differ) and the block's INSTANCE
        // singleton; the same pattern repeats for the remaining fields.
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-623737034, false, PasswordMismatchComposable.INSTANCE);
        firstLambda = composableLambdaInstance;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(757423253, false, SecondLambdaContent.INSTANCE);
        secondLambda = composableLambdaInstance2;
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(2138583540, false, ThirdLambdaContent.INSTANCE);
        thirdLambda = composableLambdaInstance3;
        ComposableLambda composableLambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(-2061177780, false, TextButtonLabel.INSTANCE);
        fourthLambda = composableLambdaInstance4;
        ComposableLambda composableLambdaInstance5 = ComposableLambdaKt.composableLambdaInstance(758009048, false, FifthLambdaContent.INSTANCE);
        fifthLambda = composableLambdaInstance5;
    }
}
