/*
 * Relays a broadcast to the panic service. Only an intent whose action is
 * PanicButtonService.ACTION_TRIGGER starts that service as a foreground service, again with
 * ACTION_TRIGGER.
 */
package elrelix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.rentaria.elrelix.elder.PanicButtonService

/**
 * The "AİLEMİ ARA" button of the panic notification: forwards PANIC_TRIGGER to PanicButtonService.
 */
class PanicTriggerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns here, so no service is started.
        if (intent.action != PanicButtonService.ACTION_TRIGGER) return
        ContextCompat.startForegroundService(
            context,
            Intent(context, PanicButtonService::class.java).setAction(PanicButtonService.ACTION_TRIGGER)
        )
    }
}
