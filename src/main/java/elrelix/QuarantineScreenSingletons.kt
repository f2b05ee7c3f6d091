package elrelix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The quarantine screens' fixed composable lambdas (their ComposableSingletons): the filter chips'
 * labels and icons, and the empty content of the unread badge.
 */
object QuarantineScreenSingletons {
    @JvmField val allLabel: @Composable () -> Unit = { Text("Tümü") }
    @JvmField val notificationLabel: @Composable () -> Unit = { Text("Bildirim") }
    @JvmField val notificationIcon: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, null, Modifier.size(18.dp)) }
    @JvmField val smsLabel: @Composable () -> Unit = { Text("SMS") }
    @JvmField val smsIcon: @Composable () -> Unit = { Icon(Icons.Filled.Sms, null, Modifier.size(18.dp)) }
    @JvmField val callLabel: @Composable () -> Unit = { Text("Arama") }
    @JvmField val callIcon: @Composable () -> Unit = { Icon(Icons.Filled.Call, null, Modifier.size(18.dp)) }

    /** Badge content of an unread card (BadgeContentLambda draws nothing: the badge is a dot). */
    @JvmField val badgeContent: ComposableLambda = composableLambdaInstance(-1834912730, false, BadgeContentLambda.instance)
}
