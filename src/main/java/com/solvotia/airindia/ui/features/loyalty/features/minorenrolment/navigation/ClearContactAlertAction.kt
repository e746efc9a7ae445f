/*
 * Wraps the view model's clearContactCustomerCareAlert in a no-argument function object so a
 * screen can use it as a plain callback.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.navigation

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels.MinorOtpViewModel

class ClearContactAlertAction(private val viewmodel: MinorOtpViewModel): () -> Unit {
    override fun invoke() {
        viewmodel.clearContactCustomerCareAlert()
    }
}
