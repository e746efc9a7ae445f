package app.mytrip.interactor

import android.content.Context
import app.mytrip.viewmodel.MyTripViewModel
import app.twa.fallback.TwaWebViewFallback

class ShowErrorToast(
    private val interactor: MyTripViewModel,
    private val context: Context,
) : (String) -> Unit {
    /**
     * The incoming message is ignored; the toast always shows the same resource id.
     */
    override fun invoke(message: String) {
        interactor.hideLoader()

        TwaWebViewFallback.showToast(context, 2131886839, context, 0)
    }
}
