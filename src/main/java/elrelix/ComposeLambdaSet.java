/*
 * Twelve shared composable lambdas, each created once when the class loads by wrapping the
 * singleton of the matching ComposeLambdaSetLambda class. Every caller reuses the same instance
 * instead of allocating one per composition. All twelve are created with tracked set to false.
 */
package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSet {
    /**
     * The first argument is the key the Compose runtime uses to identify the lambda, and each of
     * the twelve fields has a different one. The trailing INSTANCE is the body run when the lambda
     * is invoked.
     */
    public static final ComposableLambda composable1 = ComposableLambdaKt.composableLambdaInstance(-1066454682, false, ComposeLambdaSetLambda1.INSTANCE);
    public static final ComposableLambda composable2 = ComposableLambdaKt.composableLambdaInstance(-2120624665, false, ComposeLambdaSetLambda2.INSTANCE);
    public static final ComposableLambda composable3 = ComposableLambdaKt.composableLambdaInstance(-535181402, false, ComposeLambdaSetLambda3.INSTANCE);
    public static final ComposableLambda composable4 = ComposableLambdaKt.composableLambdaInstance(-712908660, false, ComposeLambdaSetLambda4.INSTANCE);
    public static final ComposableLambda composable5 = ComposableLambdaKt.composableLambdaInstance(-1988689331, false, ComposeLambdaSetLambda5.INSTANCE);
    public static final ComposableLambda composable6 = ComposableLambdaKt.composableLambdaInstance(1883106485, false, ComposeLambdaSetLambda6.INSTANCE);
    public static final ComposableLambda composable7 = ComposableLambdaKt.composableLambdaInstance(298834053, false, ComposeLambdaSetLambda7.INSTANCE);
    public static final ComposableLambda composable8 = ComposableLambdaKt.composableLambdaInstance(651102086, false, ComposeLambdaSetLambda8.INSTANCE);
    public static final ComposableLambda composable9 = ComposableLambdaKt.composableLambdaInstance(-157031148, false, ComposeLambdaSetLambda9.INSTANCE);
    public static final ComposableLambda composable10 = ComposableLambdaKt.composableLambdaInstance(-105380632, false, ComposeLambdaSetLambda10.INSTANCE);
    public static final ComposableLambda composable11 = ComposableLambdaKt.composableLambdaInstance(2122740167, false, ComposeLambdaSetLambda11.INSTANCE);
    /**
     * Each field's numeric suffix matches the suffix of the body class it wraps.
     */
    public static final ComposableLambda composable12 = ComposableLambdaKt.composableLambdaInstance(2096671353, false, ComposeLambdaSetLambda12.INSTANCE);
}
