package elrelix

import androidx.compose.ui.geometry.Offset

/**
 * Both arguments are ignored; calling it returns immediately without suspending.
 */
class OffsetPointerSuspendLambda {
    /**
     * No-op suspend handler that receives a gesture scope and an offset.
     */
    suspend operator fun invoke(scope: GestureScope, offset: Offset) {
    }
}
