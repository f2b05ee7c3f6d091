/*
 * Holds four screen content lambdas as static ComposableLambda wrappers. Each is created once,
 * with its own fixed key and tracking disabled, so screens reuse the same wrapper on every
 * composition.
 */
package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposableLambdas {
    /**
     * Keys differ from field to field, and a shared key would make Compose treat two lambdas as
     * one group.
     */
    public static final ComposableLambda screenLambda1 =
            ComposableLambdaKt.composableLambdaInstance(
                    1519764251, false, ScreenLambda1.INSTANCE);
    public static final ComposableLambda screenLambda2 =
            ComposableLambdaKt.composableLambdaInstance(
                    836907051, false, ScreenLambda2.INSTANCE);
    public static final ComposableLambda screenLambda3 =
            ComposableLambdaKt.composableLambdaInstance(
                    -297736342, false, ScreenLambda3.INSTANCE);
    public static final ComposableLambda screenLambda4 =
            ComposableLambdaKt.composableLambdaInstance(1545895435, false, ScreenLambda4.INSTANCE);
}
