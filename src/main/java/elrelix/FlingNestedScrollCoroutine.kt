/*
 * Runs a fling through nested scrolling. Parents consume first, this connection flings with the
 * rest, and parents post-consume; the total consumed velocity is returned.
 */
package elrelix

import androidx.compose.ui.unit.Velocity

class FlingNestedScrollCoroutine(private val connection: FlingNestedScrollConnection) {
    suspend operator fun invoke(velocity: Velocity): Velocity {
        val preConsumed =  connection.dispatcher.dispatchPreFling(velocity)
        val available = velocity - preConsumed
        val availableRest = connection.performFling(available)
        val postConsumed = connection.dispatcher.dispatchPostFling(available - availableRest, availableRest)
        // For example, with velocity 100, pre 20, rest 30 and post 10, this returns 100 − (30 −
        // 10) = 80.
        return velocity - (availableRest - postConsumed)
    }
}
