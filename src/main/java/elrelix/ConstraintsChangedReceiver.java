/*
 * Receiver that answers every broadcast by starting SystemAlarmService with the
 * ACTION_CONSTRAINTS_CHANGED action, passing the change on to that service.
 */
package elrelix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.Objects;

public abstract class ConstraintsChangedReceiver extends BroadcastReceiver {

    public static final int DEFAULT_FLAG = 0;

    static {
        // Builds a tag for "ConstraintProxy" once, when the class loads.
        SwitchableComponent.tagFor(
                "ConstraintProxy");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        SwitchableComponent swi = SwitchableComponent.getInstance();
        Objects.toString(intent);
        swi.getClass();

        int init = ServiceConstants.DEFAULT_FLAG;

        Intent serviceIntent =
                new Intent(context, SystemAlarmService.class);
        // The incoming intent's action is never checked, so any broadcast delivered here produces
        // this same service request.
        serviceIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(serviceIntent);
    }
}
