/*
 * Stores a composable lambda that draws a hint row: an info icon tinted with AccentColor at 70%
 * alpha, a 12 dp gap, then small half-transparent white text telling the user to check the spam
 * folder and that the verification link lasts 24 hours.
 */
package elrelix

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val EmailVerificationHintLambda: @Composable () -> Unit = {
    Row(modifier = Modifier.padding(all = 16.dp), verticalAlignment = Alignment.Top) {
        // A null contentDescription marks the icon as decorative for accessibility, and the text
        // carries the message.
        Icon(imageVector = Icons.Outlined.Info, contentDescription = null, modifier = Modifier.size(size = 20.dp), tint = AccentColor.copy(alpha = 0.7f))
        Spacer(modifier = Modifier.width(width = 12.dp))
        Text(text = "E-postayı bulamıyorsanız spam/gereksiz klasörünü kontrol edin. Doğrulama bağlantısı 24 saat geçerlidir.", color = Color.White.copy(alpha = 0.5f), fontSize = 12.sp, lineHeight = 16.sp)
    }
}
