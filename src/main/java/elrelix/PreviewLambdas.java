/*
 * Holds two shared composable lambdas, created once at class load, each wrapping a singleton
 * content object under a fixed group key and marked as not tracked.
 */
package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-2024293067, false, BackToLoginButtonContent.INSTANCE);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1407110410, false, EmailVerificationHintLambda.instance);
}
