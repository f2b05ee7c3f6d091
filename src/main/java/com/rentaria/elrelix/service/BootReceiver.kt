/*
 * Handles normal and locked boot broadcasts. On an IO coroutine it refreshes service states,
 * schedules all work, and starts the VPN service only when ServiceManager says it should restart.
 */
package com.rentaria.elrelix.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BootReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "ElrelixBoot"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Any other action is ignored. The locked-boot action is matched by its string literal.
        if (action == Intent.ACTION_BOOT_COMPLETED || action == "android.intent.action.LOCKED_BOOT_COMPLETED") {
            // A new scope is made for each broadcast and is tied to no lifecycle. onReceive
            // returns before the launched work finishes.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                // One catch covers all steps, so a failure in any step is logged and skips the ones
                // after it.
                try {
                    ServiceManager.refreshServiceStates(context)
                    WorkScheduler.scheduleAllWork(context)
                    if (ServiceManager.shouldRestartVpn(context)) {
                        ServiceManager.startVpnService(context)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Boot handling failed", e)
                }
            }
        }
    }
}
