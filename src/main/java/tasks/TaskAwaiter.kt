/*
 * Suspends until a Play services Task finishes and then returns its result. A task that is already
 * complete is handled at once: its exception is rethrown, a cancelled task throws
 * CancellationException, and otherwise the result is cast to T. A task that has not finished gets
 * a completion listener registered inside a cancellable suspension.
 */
package tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

object TaskAwaiter {
    suspend fun <T> await(task: Task<T>): T {
        // fast path
        if (task.isComplete) {
            val e = task.exception
            return if (e == null) {
                @Suppress("UNCHECKED_CAST")
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                } else {
                    task.result as T
                }
            } else {
                throw e
            }
        }
        //await
        return suspendCancellableCoroutine { cont ->
            task.addOnCompleteListener(DirectExecutor, TaskCompletionListener(cont))
        }
    }
}
