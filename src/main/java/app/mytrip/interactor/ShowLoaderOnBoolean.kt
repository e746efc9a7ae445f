/*
 * Shows the loader only for true; false does nothing, so this callback never hides it.
 */
package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel

class ShowLoaderOnBoolean(
    private val interactor: MyTripViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            interactor.showLoader()
        }
    }
}
