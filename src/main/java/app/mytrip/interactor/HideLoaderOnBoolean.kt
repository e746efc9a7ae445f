/*
 * Callback for Boolean results that hides the loader whatever the value.
 */
package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel

class HideLoaderOnBoolean(
    private val interactor: MyTripViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        interactor.hideLoader()
    }
}
