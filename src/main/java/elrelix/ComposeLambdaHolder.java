/*
 * Holds one composable lambda wrapping ComposeLambdaHolderContent, created once at class load with
 * a fixed key and tracked set to false.
 */
package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(671295101, false, ComposeLambdaHolderContent.INSTANCE);
}
