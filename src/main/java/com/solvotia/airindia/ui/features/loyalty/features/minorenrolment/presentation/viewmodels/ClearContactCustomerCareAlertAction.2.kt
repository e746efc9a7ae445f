package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

/**
 * Wraps the view model call as a () -> Unit so it can be passed wherever a plain callback is
 * expected.
 */
internal class ClearContactCustomerCareAlertAction(
    private val model: MinorViewModel,
) : () -> Unit {
    override fun invoke() {
        model.clearContactCustomerCareAlert()
    }
}
