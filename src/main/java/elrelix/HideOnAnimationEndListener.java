/*
 * Animator listener that finishes a ViewAnimation for one view: when the animator ends, it pins
 * the shared animation's fraction at 1.0, then dispatches the end to the view.
 */
package elrelix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final ViewAnimation state;
    public final View view;

    public HideOnAnimationEndListener(View view, ViewAnimation initialVisibilityOption) {
        this.state = initialVisibilityOption;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewAnimation viewAnimation = this.state;
        // The fraction is set first, so the end dispatch runs with the animation already at its
        // final fraction.
        viewAnimation.impl.setFraction(1.0f);
        ViewAnimations.dispatchEnd(this.view, viewAnimation);
    }
}
