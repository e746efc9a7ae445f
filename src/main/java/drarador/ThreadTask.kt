/*
 * Runs one action chosen by index after casting target and argument. Any index above 3 takes the
 * last case, which sets the calling thread's priority, and its StrictMode policy when config.d is
 * present, before running the wrapped task.
 */
package drarador

import android.os.Process
import android.os.StrictMode

class ThreadTask(@JvmField val target: Any?, @JvmField val index: Int, @JvmField val argument: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (index) {
            0 -> (target as L.n_2).b(argument as L.w_2)
            1 -> {
                val processor = target as X4.d_2
                val token = argument as W4.w_2
                processor.b.a(token, 3)
            }
            2 -> {
                val callback = target as Function1<S5.m_2, Any?>?
                val error = argument as S5.m_2
                callback?.invoke(error)
            }
            3 -> (target as j7.b_2).a(argument as h7.c_2)
            else -> {
                val config = target as Id.a_2
                val runnable = argument as Runnable
                // These settings stay on the thread after runnable returns; nothing here restores
                // them.
                Process.setThreadPriority(config.c)
                val policy = config.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
        }
    }
}
