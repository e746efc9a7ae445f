/*
 * Play services failure listener that resumes the suspended coroutine by throwing the reported
 * exception inside it.
 */
package util.callbacks

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class ResumeOnFailure<T>(val continuation: CancellableContinuation<T>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
