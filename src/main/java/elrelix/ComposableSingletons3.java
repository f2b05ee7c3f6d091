package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds four composable lambdas built once when the class loads, each wrapping a singleton lambda
 * object under its own fixed integer key with tracking turned off, so every caller shares the same
 * instance instead of allocating one per composition.
 */
public abstract class ComposableSingletons3 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(997835932, false, ComposableSingletons3Lambda1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2105616367, false, ComposableSingletons3Lambda2.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(434140383, false, ComposableSingletons3Lambda3.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-34833998, false, ComposableSingletons3Lambda4.INSTANCE);
}
