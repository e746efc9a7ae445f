/*
 * Callback for String results that hides the loader whatever the message.
 */
package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel

class HideLoaderOnString(
    private val interactor: MyTripViewModel,
) : (String) -> Unit {
    override fun invoke(message: String) {
        interactor.hideLoader()
    }
}
