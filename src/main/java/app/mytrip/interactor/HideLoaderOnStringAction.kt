/*
 * String callback that hides the presenter's loader and ignores the string itself.
 */
package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel

class HideLoaderOnStringAction(private val presenter: MyTripViewModel): (String) -> Unit {
    override fun invoke(value: String) {
        presenter.hideLoader()
    }
}
