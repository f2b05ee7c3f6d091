/*
 * Holds four shared ComposableLambda fields, each built once at class load by
 * composableLambdaInstance from a fixed integer key, tracking set to false, and the INSTANCE of a
 * body class, so every use of a field reuses the same object.
 */
package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(-1792460413, false, PrimaryLambdaBody.INSTANCE);
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-1538071006, false, SecondaryLambdaBody.INSTANCE);
    public static final ComposableLambda tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(-1283681599, false, TertiaryLambdaBody.INSTANCE);
    public static final ComposableLambda quaternaryLambda = ComposableLambdaKt.composableLambdaInstance(-1029292192, false, QuaternaryLambdaBody.INSTANCE);
}
