/*
 * Keeps one process-wide snapshot of permission status. refresh queries the system for each listed
 * permission through isGranted and publishes a new PermissionProgressState, and the screens
 * collect it. handle and open send the user to grant what is missing. Until the first refresh, the
 * snapshot reports nothing granted.
 */
package elrelix

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.rentaria.elrelix.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Which of the listed permissions are granted, read from the system by [refresh]; the permission
 * screens show [state].
 */
object PermissionStateHolder {
    /**
     * Only this object writes the flow; everyone else gets the read-only view, and each refresh
     * replaces the whole value.
     */
    private val _state = MutableStateFlow(PermissionProgressState(false, emptySet()))
    val state: StateFlow<PermissionProgressState> = _state.asStateFlow()

    fun refresh(activity: Activity) {
        val granted = PermissionInfo.entries.filter { isGranted(activity, it) }.toSet()
        // The flag ignores optional entries. With the three required permissions granted and both
        // optional ones missing, it is true while percent is 60.
        _state.value = PermissionProgressState(
            PermissionInfo.entries.filter { it.isRequired }.all { it in granted },
            granted
        )
    }

    /** Leads the user to the first required permission still missing. */
    fun handle(activity: Activity) {
        // Refreshing first makes the choice follow the system's current status rather than the
        // last snapshot.
        refresh(activity)
        // Entries are scanned in enum order, so when notifications and listener access are both
        // missing, the notification request comes first. If every required permission is granted,
        // nothing opens.
        val missing = PermissionInfo.entries.firstOrNull { it.isRequired && it !in state.value.grantedPermissions }
        if (missing != null) {
            open(activity, missing)
        }
    }

    fun isGranted(context: Context, permission: PermissionInfo): Boolean {
        val packageName = context.packageName
        return when (permission) {
            PermissionInfo.POST_NOTIFICATIONS ->
                if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                } else {
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                }
            PermissionInfo.NOTIFICATION_LISTENER ->
                NotificationManagerCompat.getEnabledListenerPackages(context).contains(packageName)
            PermissionInfo.BATTERY_OPTIMIZATION ->
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)
            PermissionInfo.OVERLAY_PERMISSION -> Settings.canDrawOverlays(context)
            PermissionInfo.USAGE_ACCESS -> {
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // Below API 29 the deprecated check is used. Only MODE_ALLOWED counts, so a
                // default or ignored mode reads as not granted.
                val mode = if (Build.VERSION.SDK_INT >= 29) {
                    appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName)
                } else {
                    @Suppress("DEPRECATION")
                    appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName)
                }
                mode == AppOpsManager.MODE_ALLOWED
            }
        }
    }

    /**
     * Asks for [permission]: notifications through MainActivity's runtime request, the others on
     * their system settings page.
     */
    fun open(context: Context, permission: PermissionInfo) {
        val packageUri = Uri.parse("package:" + context.packageName)
        val intent = when (permission) {
            PermissionInfo.POST_NOTIFICATIONS -> {
                (context as? MainActivity)?.requestRequiredPermissions()
                return
            }
            PermissionInfo.NOTIFICATION_LISTENER -> Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            PermissionInfo.BATTERY_OPTIMIZATION -> Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri)
            PermissionInfo.OVERLAY_PERMISSION -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri)
            PermissionInfo.USAGE_ACCESS -> Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        }
        context.startActivity(intent)
    }
}
