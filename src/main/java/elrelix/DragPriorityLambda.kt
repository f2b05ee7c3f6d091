/*
 * Suspending function object that ignores its argument and starts a MutatePriorityContinuation
 * through CoroutineScopes.coroutineScope with the stored priority and block and the owner's mutex
 * and drag scope.
 */
package elrelix

class DragPriorityLambda(
    private val owner: DragState,
    private val dragPriority: MutationPriority,
    private val block: Function2<*, *, *>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val mutex = owner.mutex
        val dragScope = owner.dragScope
        CoroutineScopes.coroutineScope(MutatePriorityContinuation(dragPriority, mutex, block, dragScope, null))
    }
}
