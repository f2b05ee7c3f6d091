/*
 * Gives every Application.ActivityLifecycleCallbacks method a body that only passes its Activity,
 * and outState where there is one, to q52.j together with the parameter name. Subclasses override
 * just the callbacks they need; an override that skips super also skips that call.
 */
package elrelix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** No-op base for activity lifecycle callbacks; subclasses override what they need. */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is left out because the platform passes null when there is no saved
        // state.
        q52.j(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        q52.j(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        q52.j(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        q52.j(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        q52.j(activity, "activity");
        q52.j(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        q52.j(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        q52.j(activity, "activity");
    }
}
