package elrelix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The guardian dashboard's fixed composable lambdas (its ComposableSingletons): the top bar's
 * title and invite icon, the dependent chip's button label and the empty state's invite button.
 */
object GuardianDashboardSingletons {
    @JvmField val topBarTitle: @Composable () -> Unit = { Text("Aile Kalkanı") }
    @JvmField val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.PersonAdd, contentDescription = "Aile üyesi davet et") }
    @JvmField val chipButtonContent: @Composable RowScope.() -> Unit = { Text("Detay") }
    @JvmField val inviteButtonContent: @Composable RowScope.() -> Unit = { Text("Aile üyesi davet et") }
}
