/*
 * Runnable that acts on a TransitionFragment: action 0 starts its postponed enter transition. Any
 * other value calls callStartTransitionListener(false).
 */
package elrelix;

public final class TransitionRunnable implements Runnable {
    public final int action;
    public final TransitionFragment fragment;

    public TransitionRunnable(TransitionFragment transitionFragment, int i) {
        this.action = i;
        this.fragment = transitionFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.startPostponedEnterTransition();
                return;
            default:
                this.fragment.callStartTransitionListener(false);
                return;
        }
    }
}
