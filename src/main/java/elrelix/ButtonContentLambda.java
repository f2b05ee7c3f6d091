package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas of the link inspector screen: the clear button's icon in the URL
 * field.
 */
public final class ButtonContentLambda {
    public static final ComposableLambda trailingIconContent = ComposableLambdaKt.composableLambdaInstance(-2041247674, false, ClearIconComposable.INSTANCE);
}
