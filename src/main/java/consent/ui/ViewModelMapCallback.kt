package consent.ui

import com.onetrust.otpublishers.headless.UI.fragment.Z_2
import com.onetrust.otpublishers.headless.UI.viewmodel.d_2
import handlers.Handler
import androidx.camera.core.impl.Observable

/**
 * Passes a received map on to the fragment while the view model's flag is set.
 */
class ViewModelMapCallback(
    @JvmField val viewModel: Any?,
    @JvmField val fragment: Any?,
) : Observable.Listener, Handler {

    override fun onChanged(value: Any?) {
        // All three casts run before the flag check, so a value of the wrong type throws even when
        // the map would be dropped.
        val model = viewModel as d_2
        val target = fragment as Z_2
        val map = value as Map<*, *>
        if (model.d()) {
            target.g0(map)
        }
    }

    override fun invoke(argument: Any?) {
        (argument as Payload).javaClass
    }
}
