/*
 * Runs one action chosen by index, after casting target and argument to the types that case needs.
 * There is no case 3, so index 3, like any index above 6, reaches the final branch. Case 0 is the
 * task scheduled by SdkListBinder.c. It takes a new id from control.w(), wraps a
 * SessionUpdateResolver for it with X1.b_2.a, and passes that result and the completer to Q.f_2.f.
 */
package drarador

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.media.MediaFormat
import android.util.LongSparseArray
import android.view.Surface

class SwitchTask(@JvmField val target: Any?, @JvmField val index: Int, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                val control = target as B.v_2
                val completer = argument as X1.b_2.a_2
                val updateId = control.w()
                Q.f_2.f(X1.b_2.a(SessionUpdateResolver(control, updateId)), completer)
            }
            1 -> {
                val callback = target as C.y_2.b_2
                val device = argument as CameraDevice
                callback.a.onClosed(device)
            }
            2 -> {
                val listener = target as I.t0_2.e_2
                val info = argument as I.t0_2.d_2
                listener.b(info)
            }
            4 -> {
                val encoder = target as g0.i_2
                val format = argument as MediaFormat
                encoder.a(MediaFormatTask(format))
            }
            5 -> x1.v_2.k_2.a(target as x1.v_2, argument as LongSparseArray<*>)
            6 -> {
                val view = target as M3.j_2
                val texture = argument as SurfaceTexture
                val oldTexture = view.D
                val oldSurface = view.E
                val surface = Surface(texture)
                // The new texture and surface are stored before listeners are notified, and the
                // old ones are released only afterwards. On the first call both old values are
                // null, so nothing is released.
                view.D = texture
                view.E = surface
                for (listener in view.x) {
                    listener.B(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            else -> {
                val interceptor = target as H4.s_2
                val query = argument as String
                // This branch always fails.
                throw NullPointerException()
            }
        }
    }
}
