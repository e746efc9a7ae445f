package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel

/**
 * Hides the loader, ignoring the result flag
 */
class HideLoaderAction(private val presenter: MyTripViewModel) : (Boolean) -> Unit {
    /**
     * Matches the (Boolean) -> Unit callback shape that updateUiTripLists takes.
     */
    override fun invoke(shouldUpdateState: Boolean) {
        presenter.hideLoader()
    }
}
