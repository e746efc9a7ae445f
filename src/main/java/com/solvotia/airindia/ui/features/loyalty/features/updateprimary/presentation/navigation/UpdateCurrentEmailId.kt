/*
 * Suspending helper that passes a new email to the view model's setCurrentEmailId. It does no
 * checking of its own.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.navigation

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel.UpdatePrimaryEmailViewModel

suspend fun updateCurrentEmailId(viewmodel: UpdatePrimaryEmailViewModel, email: String) {
    viewmodel.setCurrentEmailId(email)
}
