/*
 * Draws a white, auto-mirrored back-arrow icon as a reusable composable lambda, with one shared
 * instance kept in the companion object.
 */
package elrelix

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class BackArrowIconLambda : @Composable () -> Unit {

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = BackArrowIconLambda()

    }

    @Composable
    override fun invoke() {
        return androidx.compose.material3.Icon(

            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Geri",
        tint = Color.White
        )
    }
}
