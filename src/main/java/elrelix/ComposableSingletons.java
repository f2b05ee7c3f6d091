/*
 * Keeps three composable lambdas as static singletons, each created once with a fixed key, marked
 * not tracked, and wrapping a shared lambda instance.
 */
package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1110558833, false, ComposeLambda1.INSTANCE);
  public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1071896350, false, FamilyPairingDoneText.INSTANCE);
  public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1893874299, false, ComposeLambda3.INSTANCE);
}
