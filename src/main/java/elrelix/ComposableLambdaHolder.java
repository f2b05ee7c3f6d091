/*
 * Holds nine composable lambda singletons. Each is built once, when the class is initialised, by
 * wrapping a body object's shared INSTANCE with ComposableLambdaKt.composableLambdaInstance.
 * Callers read these public static fields instead of creating lambdas.
 */
package elrelix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and holding only static fields, so it acts as a namespace and cannot be instantiated
 * directly.
 */
public abstract class ComposableLambdaHolder {

    /**
     * Each call passes a distinct fixed integer key, false for the tracking flag, and a body
     * singleton.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(620375609, false, FirstLambdaBody.INSTANCE);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(953676986, false, SecondLambdaBody.INSTANCE);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1015722249, false, ThirdLambdaBody.INSTANCE);
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-1544795235, false, FourthLambdaBody.INSTANCE);
    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(-1679377924, false, FifthLambdaBody.INSTANCE);
    public static final ComposableLambda sixthLambda = ComposableLambdaKt.composableLambdaInstance(-1813960613, false, SixthLambdaBody.INSTANCE);
    public static final ComposableLambda seventhLambda = ComposableLambdaKt.composableLambdaInstance(-1995004910, false, SeventhLambdaBody.INSTANCE);
    public static final ComposableLambda eighthLambda = ComposableLambdaKt.composableLambdaInstance(1944174019, false, EighthLambdaBody.INSTANCE);
    public static final ComposableLambda ninthLambda = ComposableLambdaKt.composableLambdaInstance(761797540, false, NinthLambdaBody.INSTANCE);
}
