package elrelix

import android.content.Context
import androidx.compose.ui.graphics.Color

/**
 * Reads a colour resource as a Compose Color (what material3's internal ColorResourceHelper does
 * for the dynamic schemes).
 */
object SystemColorHelper {
    fun systemColor(context: Context, id: Int): Color = Color(context.getColor(id))
}
