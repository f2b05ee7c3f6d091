package elrelix

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Fixed composable lambdas of the feature screens (phishing alerts, SMS inbox, call log). */
object FeatureScreensLambdas {
    /** The back arrow of the top bars' back buttons. */
    @JvmField val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri") }
}
