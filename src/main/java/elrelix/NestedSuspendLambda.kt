/*
 * Suspend block that calls trigger(null) on the captured host's action whenever it runs.
 */
package elrelix

import kotlinx.coroutines.CoroutineScope

class NestedSuspendLambda(
    private val captures: TaskHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(it: CoroutineScope) {
        captures.action.trigger(null)
    }
}
