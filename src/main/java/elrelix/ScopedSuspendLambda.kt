/*
 * Suspending function of a CoroutineScope that ignores the scope and calls owner.load().
 */
package elrelix

import kotlinx.coroutines.CoroutineScope

class ScopedSuspendLambda(private val owner: ScopeOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.load()
    }
}
