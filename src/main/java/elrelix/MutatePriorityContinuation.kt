/*
 * Runs block under the mutex with priority preemption. A caller whose priority is equal or higher
 * replaces the mutation in currentMutator and cancels the previous job. A caller with lower
 * priority throws CancellationException at once.
 */
package elrelix

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun <R> MutatorMutex.mutate(
    priority: MutatePriority,
    owner: Any?,
    block: suspend (Any?) -> R
): R = coroutineScope {
    val job = coroutineContext[Job]!!

    val mutation = Mutation(priority, job)

    val lastFlag = currentMutator
    var maybeLastMutation: Mutation?
    // Install this mutation unless the running one has a higher priority
    do {
        maybeLastMutation = lastFlag.get()

        val priorityIsGreater =
            maybeLastMutation?.let { mutation.priority.compareTo(it.priority) >= 0 } ?: true

        if (!priorityIsGreater) {
            throw CancellationException("Current mutation had a higher priority")
        }
    } while (!lastFlag.compareAndSet(maybeLastMutation, mutation))

    maybeLastMutation?.job?.cancel(MutationCancellation())

    mutex.withLock {
        try {
            block(owner)
        } finally {
            // Clears the slot only while it still holds this mutation; if a newer one has replaced
            // it, the check exits without touching it.
            do {
                val result = lastFlag.compareAndSet(mutation, null) ||
                        lastFlag.get() != mutation
            } while (!result)
        }
    }
}
