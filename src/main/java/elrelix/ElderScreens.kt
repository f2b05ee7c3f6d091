package elrelix

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The elder's home (route "elder/home"): the shield chip, the big red button that sends the panic
 * alert to the family, three safety tips and a text button that opens the dialer to call family.
 */
@Composable
fun ElderHomeScreen() {
    val context = LocalContext.current
    CompiledContent(ElderHomeContent(false, null, { context.startActivity(Intent(Intent.ACTION_DIAL)) }, context))
}

/** One safety tip of the elder home: an optional icon, a bold title and the advice under it. */
@Composable
fun SafetyTipCard(icon: String, title: String, text: String) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon.isNotEmpty()) {
                Text(icon, fontSize = 28.sp)
                Spacer(Modifier.width(12.dp))
            }
            Column {
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                Text(text, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** The elder home's fixed composable lambdas: the chip's label and the two buttons' contents. */
object ElderHomeComposables {
    @JvmField val defaultChipLabel: @Composable () -> Unit = { Text("🛡️ Aile Kalkanı aktif") }
    @JvmField val emergencyButtonContent: @Composable RowScope.() -> Unit = {
        Text("🆘\nAİLEMİ ARA", fontSize = 26.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
    @JvmField val textButtonContent: @Composable RowScope.() -> Unit = { Text("📞 Ailemi telefonla ara") }
}
