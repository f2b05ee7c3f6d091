/*
 * Launches the reset animation in a child coroutine of the receiver scope and returns its Job
 * immediately.
 */
package elrelix

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnimateResetContinuation(private val `$this_animateReset`: AnimateResetHolder) {
    suspend operator fun CoroutineScope.invoke(): Job {
        return launch { ResetAnimationContinuation(`$this_animateReset`).invoke() }
    }
}
