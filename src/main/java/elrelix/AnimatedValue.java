/*
 * Holds a progress value with a duration and an optional interpolator that reshapes the value when
 * it is read.
 */
package elrelix;

import android.view.animation.Interpolator;

public abstract class AnimatedValue {
    public final long duration;
    public final Interpolator interpolator;
    public float value;

    public AnimatedValue(Interpolator interpolator, long duration) {
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Without an interpolator the raw value comes back, so 0.5 stays 0.5; otherwise the
     * interpolator maps it.
     */
    public float getInterpolatedValue() {
        Interpolator interpolator = this.interpolator;
        if (interpolator != null) {
            return interpolator.getInterpolation(this.value);
        }
        return this.value;
    }

    public void setValue(float f) {
        this.value = f;
    }
}
