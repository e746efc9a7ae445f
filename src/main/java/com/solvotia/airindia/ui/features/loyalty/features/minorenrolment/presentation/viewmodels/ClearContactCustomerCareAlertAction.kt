/*
 * Exposes MinorViewModel.clearContactCustomerCareAlert as a no-argument function value that can be
 * passed as a callback.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

class ClearContactCustomerCareAlertAction(private val model: MinorViewModel):  () -> Unit {
    override fun invoke() {
        model.clearContactCustomerCareAlert()
    }
}
