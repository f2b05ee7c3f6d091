/*
 * Runs the wrapped Callable directly inside a suspend call and returns its result unchanged.
 */
package elrelix

import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope

class CallableInvokeContinuation(
    private val callable: Callable<Any?>
) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        return callable.call()
    }
}
