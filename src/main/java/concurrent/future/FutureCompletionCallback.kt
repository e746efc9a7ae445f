/*
 * Completion handler that receives the throwable a deferred ended with and settles the
 * CallbackToFutureAdapter completer to match.
 */
package concurrent.future

import Kf.S_2
import androidx.concurrent.futures.CallbackToFutureAdapter as b_2
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Completes the future with the deferred's result, its failure or its cancellation.
 */
class FutureCompletionCallback(
    @JvmField val completer: b_2.a_2<Any?>,
    @JvmField val deferred: S_2<Any?>,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(
        cause: Throwable?,
    ): Unit {
        val futureCompleter = completer
        val e = cause
        // A null cause means normal completion, so the deferred's value is read with o() and
        // passed to b. A CancellationException goes to c, and any other throwable goes to d.
        if (e != null) {
            if (e is CancellationException) {
                futureCompleter.c()
            } else {
                futureCompleter.d(e)
            }
        } else {
            futureCompleter.b(
                deferred.o(),
            )
        }
        return Unit
    }
}
