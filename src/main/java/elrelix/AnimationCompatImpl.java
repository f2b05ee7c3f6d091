/*
 * Adapts a platform WindowInsetsAnimation to AnimatedValue by forwarding duration, interpolated
 * fraction and fraction updates to the wrapped animation.
 */
package elrelix;

import android.view.WindowInsetsAnimation;

public final class AnimationCompatImpl extends AnimatedValue {
    public final WindowInsetsAnimation animation;

    public AnimationCompatImpl(WindowInsetsAnimation $this$animation) {
        // The base class gets null and 0, and these overrides read from the wrapped animation
        // instead.
        super(null, 0L);
        this.animation = $this$animation;
    }

    @Override
    public final long getDuration() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedValue() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final void setValue(float fraction) {
        this.animation.setFraction(fraction);
    }
}
