/*
 * Colours and one composable row for the agreements approval screen. AgreementRow draws a
 * checkbox, a title with subtitle, and an Oku text button inside a rounded row whose border
 * brightens when checked. The checked state belongs to the caller, which flips it through
 * onToggle. The Oku label comes from OkuButtonLabel, called as a three-argument function.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Colours and the agreement row of the agreements approval screen. */
object AgreementScreens {
    val accentColor = AccentColor

    /** The "Oku" link colour, as the packed colour value Java callers pass on (OkuButtonLabel). */
    @JvmField
    val accentBlue: Long = Color(0xFF60A5FA).value.toLong()

    /**
     * The button uses the same accent colour as the checkbox and the checked border.
     */
    val buttonColor = AccentColor
    val buttonTextColor = Color(0xFF0A1628)

    /** One agreement: a checkbox that toggles it, its title and subtitle, and "Oku" to open it. */
    @Composable
    fun AgreementRow(title: String, subtitle: String, checked: Boolean, onToggle: () -> Unit, onOpen: () -> Unit) {
        // Background and border come before padding, so they cover the whole rounded shape while
        // only the content is inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                .border(1.dp, if (checked) accentColor.copy(alpha = 0.4f) else Color.White.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
                .padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new value from the checkbox is ignored and onToggle is called. The box then
            // shows whatever checked value the caller passes back.
            Checkbox(
                checked = checked,
                onCheckedChange = { onToggle() },
                colors = CheckboxDefaults.colors(checkedColor = accentColor, uncheckedColor = Color.White.copy(alpha = 0.4f))
            )
            // The text column takes all width left over by the checkbox and the button.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text(subtitle, color = Color.White.copy(alpha = 0.5f), fontSize = 12.sp)
            }
            // The label is invoked with the RowScope, the current composer and a changed mask of
            // 0.
            TextButton(onClick = onOpen) {
                (OkuButtonLabel.INSTANCE as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }
        }
    }
}
