package elrelix

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Fixed composable lambdas of the app scanner screen: the top bar's title and the rescan icon. */
object AppScannerScreenLambdas {
    @JvmField val title: @Composable () -> Unit = { Text("Uygulama Tarayıcı", fontWeight = FontWeight.Bold) }

    @JvmField val rescanButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Yeniden Tara") }
}
