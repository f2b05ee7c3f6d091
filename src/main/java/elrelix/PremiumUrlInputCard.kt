/*
 * Renders a URL entry card with a single-line text field tinted by the accent color, an animated
 * status message, and a row holding a paste button and a confirm button. The caller owns all
 * state, and the card only forwards edits, clears, pastes and confirms through the supplied
 * callbacks. The isVisible flag does two things at once: it shows the message and it blocks
 * confirm.
 */
package elrelix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentaria.elrelix.R

/**
 * Every field is read-only, so a new url or message reaches the card only through a new instance.
 */
internal class PremiumUrlInputCard(
    private val accentColor: Color,
    private val url: String,
    private val onUrlChange: (String) -> Unit,
    private val isVisible: Boolean,
    private val onClear: () -> Unit,
    private val spacing: Float,
    private val message: String,
    private val onPaste: () -> Unit,
    private val onConfirm: () -> Unit,
    private val enabled: Boolean,
 ) {
  // Card content: URL field, status message and the paste / confirm buttons.
  @Composable
  operator fun invoke(scope: ColumnScope) {
    Column(
      modifier = Modifier.padding(20.dp),
      verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
      horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
      // The field is fully controlled: it shows url and passes each edit to onUrlChange, so typed
      // text appears only once the caller feeds it back.
      OutlinedTextField(
        value = url,
        onValueChange = onUrlChange,
        modifier = Modifier.fillMaxWidth(),
        label = { androidx.compose.material3.Text(stringResource(R.string.quarantine_280bdfca0ec69168)) },
        placeholder = { androidx.compose.material3.Text(stringResource(R.string.suspicious_https_example_com_promo)) },
        leadingIcon = { LeadingIcon(accentColor) },
        trailingIcon = { ClearUrlIcon(url, onClear) },
        singleLine = true,
        shape = RoundedCornerShape(16.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = LinkInspectorComponents.textPrimary,
            unfocusedTextColor = LinkInspectorComponents.textPrimary,
            cursorColor = accentColor,
            focusedBorderColor = accentColor,
            unfocusedBorderColor = LinkInspectorComponents.borderColor,
            focusedLabelColor = accentColor,
        ),
      )


      Spacer(modifier = Modifier.height(16.dp))

      // The message animates in and out with isVisible, and spacing and the accent color are
      // passed straight to PremiumUrlMessage.
      AnimatedVisibility(visible = isVisible) {
        PremiumUrlMessage(spacing, accentColor, message)
      }

      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = androidx.compose.ui.Alignment.Top,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
      ) {
        // Weights 1 and 1.5 split the width left after the 12 dp gap in a 2:3 ratio, so a 312 dp
        // row gives paste 120 dp and confirm 180 dp.
        OutlinedButton(
          onClick = onPaste,
          modifier = Modifier.weight(1f),
          shape = RoundedCornerShape(14.dp),
          colors = ButtonDefaults.outlinedButtonColors(contentColor = LinkInspectorComponents.textMuted),
          border = BorderStroke(1.dp, LinkInspectorComponents.borderColor),
        ) {
          androidx.compose.material3.Text(
            text = stringResource(R.string.paste)
          )
        }

        // Confirm is enabled only for a non-blank url while no message is shown, so
        // whitespace-only input blocks it. When disabled, it keeps the accent hue at 30% alpha.
        Button(
          onClick = onConfirm,
          modifier = Modifier.weight(1.5f),
          enabled = url.isNotBlank() && !isVisible,
          shape = RoundedCornerShape(14.dp),
          colors = ButtonDefaults.buttonColors(
              containerColor = accentColor,
              disabledContainerColor = accentColor.copy(alpha = 0.3f),
          ),
        ) {
          // ConfirmLabel receives isVisible and the enabled field to choose its content.
          ConfirmLabel(isVisible, enabled)
        }
      }
    }
  }
}
