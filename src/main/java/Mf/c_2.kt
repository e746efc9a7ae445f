/*
 * When invoked with a Throwable, passes the stored element x to the y handler of channel y through
 * w_2.a. Any exception that comes back is reported through I_2.a with a null context.
 */
package Mf

import kotlinx.coroutines.CoroutineExceptionHandlerKt as I_2
import kotlinx.coroutines.internal.OnUndeliveredElementKt as w_2
import kotlin.jvm.internal.Lambda

class c_2(
    @JvmField val x: Any?,
    @JvmField val y: b_2<Any?>,
    @JvmField val z: Sf.b_2<*>,
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(cause: Throwable) {
        val element = x
        // Only an element that was actually received is handed to the undelivered-element handler.
        if (element !== e_2.l) {
            val onUndelivered = y.y
            // Only a non-null result from w_2.a is passed on for reporting.
            val exception = w_2.a(onUndelivered, element, null)
            if (exception != null) {
                I_2.a(null, exception)
            }
        }
    }
}
