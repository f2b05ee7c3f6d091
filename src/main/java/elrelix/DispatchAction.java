/*
 * Routes a result callback to one of two actions, chosen by the integer given at construction.
 */
package elrelix;

public final class DispatchAction implements ResultCallback {
    public final int responseDispatch;
    public final ResultTarget target;

    public DispatchAction(ResultTarget target, int responseDispatch) {
        this.responseDispatch = responseDispatch;
        this.target = target;
    }

    @Override
    public final void onResult(ResultTarget result) {
        // Case 0 needs target to be a FragmentHostActivity and notifies its fragment state's
        // listener with the state as both arguments and null as the third; any other value calls
        // ResultTarget.notifyResult on target.
        switch (this.responseDispatch) {
            case 0:
                FragmentState fragmentState = ((FragmentHostActivity) target).mFragments.state;
                fragmentState.listener.onChanged(fragmentState, fragmentState, null);
                return;
            default:
                ResultTarget.notifyResult(target);
                return;
        }
    }
}
