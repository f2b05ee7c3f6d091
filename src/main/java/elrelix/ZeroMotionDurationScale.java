/*
 * Singleton MotionDurationScale coroutine context element with a scale factor of 1. Its fold, get,
 * minusKey and plus delegate to the interface defaults.
 */
package elrelix;

import androidx.compose.ui.MotionDurationScale;

public final class ZeroMotionDurationScale implements MotionDurationScale {

    public static final ZeroMotionDurationScale INSTANCE = new ZeroMotionDurationScale();

    @Override
    public final Object fold(Object initial, ComposeFunction2 operation) {
        return MotionDurationScale.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override
    public float getScaleFactor() {
        // A factor of 1 leaves motion durations unscaled; for example, a 300 ms animation still
        // lasts 300 ms.
        return 1.0F;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return MotionDurationScale.DefaultImpls.plus(this, context);
    }
}
