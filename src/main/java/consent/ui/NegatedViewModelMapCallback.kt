package consent.ui

import com.onetrust.otpublishers.headless.UI.fragment.Z_2
import com.onetrust.otpublishers.headless.UI.viewmodel.d_2
import handlers.Handler
import androidx.camera.core.impl.Observable

/**
 * Passes a received map on to the fragment while the view model's flag is not set.
 */
class NegatedViewModelMapCallback(
    @JvmField val viewModel: Any?,
    @JvmField val fragment: Any?,
) : Observable.Listener, Handler {

    override fun onChanged(value: Any?) {
        val model = viewModel as d_2
        val target = fragment as Z_2
        val map = value as Map<*, *>
        // The map reaches g0 only while d() is false; the casts above still throw first on a wrong
        // type.
        if (!model.d()) {
            target.g0(map)
        }
    }

    override fun invoke(argument: Any?) {
        (argument as Payload).javaClass
    }
}
