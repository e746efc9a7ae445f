/*
 * Error callback that hides the loader, then shows a short toast whose text comes from a fixed
 * string resource id.
 */
package app.mytrip.interactor

import android.content.Context
import app.mytrip.viewmodel.MyTripViewModel
import android.widget.Toast

class ShowErrorToast(
    private val interactor: MyTripViewModel,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(message: String) {
        interactor.hideLoader()

        Toast.makeText(context, 2131886839, Toast.LENGTH_SHORT).show()
    }
}
