package elrelix

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The items of the permission list and the top bar's back button; PermissionHeaderItem,
// PermissionActivityItem, NotificationItemContent, SystemItemContent and PermissionNavigationIcon
// are the lambda objects that PermissionListContent and PermissionTopBar hand to Compose.

@Composable
private fun PermissionCard(onClick: (() -> Unit)?, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1B263B)),
        content = content
    )
}

/** The progress card over all permissions, its arc following [headerState] (animated progress). */
@Composable
fun PermissionHeader(headerState: State<Float>, permissionState: State<PermissionProgressState>) {
    val state = permissionState.value
    PermissionCard(null) {
        with(PermissionProgressCard(state.granted, headerState.value, state.percent)) { invoke() }
    }
}

/** The "İzinler Eksik" card shown while a required permission is missing; a tap leads to it. */
@Composable
fun PermissionMissingCard(activity: Activity) {
    val content = PermissionAlertCardLambda(PermissionStateHolder.state.collectAsState().value.percent).content
    PermissionCard({ PermissionStateHolder.handle(activity) }) { content() }
}

/** A row of the notification section; notification permission is asked at runtime. */
@Composable
fun NotificationPermissionRow(
    permission: PermissionInfo,
    context: Context,
    activity: Activity,
    permissionState: State<PermissionProgressState>
) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        PermissionStateHolder.refresh(activity)
    }
    PermissionCard({
        if (permission == PermissionInfo.POST_NOTIFICATIONS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            PermissionStateHolder.open(context, permission)
        }
    }) {
        PermissionItemCard(permission, permission in permissionState.value.grantedPermissions)
    }
}

/** A row of the system section; a tap opens the permission's settings page. */
@Composable
fun SystemPermissionRow(permission: PermissionInfo, context: Context, permissionState: State<PermissionProgressState>) {
    PermissionCard({ PermissionStateHolder.open(context, permission) }) {
        PermissionItemCard(permission, permission in permissionState.value.grantedPermissions)
    }
}

/** The top bar's back arrow; a tap calls [onBack]. */
@Composable
fun PermissionBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) { BackArrowIconLambda.instance() }
}
