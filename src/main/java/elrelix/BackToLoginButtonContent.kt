/*
 * Supplies the inside of a back-to-login button as three children placed in a row: an arrow icon
 * and a label sharing the same translucent white, separated by a small gap.
 */
package elrelix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of the back-to-login TextButton in EmailVerificationScreen.
 * Emits Icon (16dp, White 60% alpha) + Spacer(6dp) + Text ("Giriş Ekranına Dön", White 60%, 14sp).
 */
object BackToLoginButtonContent {

    /**
     * Declared as a RowScope extension operator, so it can only be called where a RowScope
     * receiver is in scope, and the enclosing row lays the children out horizontally.
     */
    @Composable
    operator fun RowScope.invoke() {
        // contentDescription is null, so accessibility services treat the arrow as decorative and
        // rely on the following Text for the button's label.
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = Color.White.copy(alpha = 0.6f),
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = "Giriş Ekranına Dön",
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 14.sp
        )
    }
}
