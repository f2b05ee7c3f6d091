/*
 * Suspend tap handler over a gesture scope whose invocation does nothing.
 */
package elrelix

import androidx.compose.ui.geometry.Offset

class OffsetTapSuspendLambda : suspend (GestureScope, Offset) -> Unit {

    // Intentionally ignores the offset.
    override suspend fun invoke(scope: GestureScope, offset: Offset) {
    }
}
