/*
 * Runs one of several unrelated actions chosen by index, after casting target and argument to the
 * types that case expects. A wrong type fails with ClassCastException when run is called, not when
 * the object is built. Indices 0 to 6 have their own cases, and every other index takes the
 * request case at the end.
 */
package drarador

import android.util.Pair
import android.view.Surface

import app.dispatch.MultiTaskRunnable

import java.util.Objects

class DispatchRunnable(@JvmField val target: Any?, @JvmField val index: Int, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (index) {
            0 -> (target as L.n_2).c(argument as L.p_2)
            1 -> {
                val session = target as B.y1_2
                val state = argument as B.u1_2
                // If session.f is null, this throws NullPointerException before q is called.
                Objects.requireNonNull(session.f)
                session.f.q(state)
            }
            2 -> {
                val callback = target as C.D_2.a_2
                val cameraId = argument as String
                callback.b.onCameraAvailable(cameraId)
            }
            3 -> {
                val registry = target as K.G_2
                val entry = argument as K.z_2
                registry.e.remove(entry)
            }
            4 -> (target as g0.h_2.b_2.a_2).a(argument as Surface)
            5 -> {
                val handler = target as A3.i0_2.a_2
                val pair = argument as Pair<*, *>
                handler.`this$0`.h.X(pair.first as Int, pair.second as G3.u_2.b_2)
            }
            6 -> {
                val command = target as Runnable
                val executor = argument as H4.H_2
                try {
                    // executor.a() runs even when the command throws.
                    command.run()
                } finally {
                    executor.a()
                }
            }
            else -> {
                val request = target as com.auth0.android.request.internal.b_2
                val callback = argument as j7.a_2
                // The outcome goes to request.e.a either way: a MultiTaskRunnable with the result
                // on success, or a CallbackTask carrying the g7.b_2 error. Any other exception
                // propagates out of run.
                try {
                    val result = request.e()
                    request.e.a(MultiTaskRunnable(callback, 4, result))
                } catch (e: g7.b_2) {
                    request.e.a(CallbackTask(callback, 6, e))
                }
            }
        }
    }
}
