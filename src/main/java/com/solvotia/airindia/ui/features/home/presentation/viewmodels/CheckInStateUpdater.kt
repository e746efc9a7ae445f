/*
 * Function object that copies the given check-in window flag into the view model's UI state as the
 * loading flag.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import kotlinx.coroutines.flow.update

class CheckInStateUpdater(
    private val viewModel: HomeViewModel
) : (Boolean) -> Unit {
    override fun invoke(isWithinCheckInWindow: Boolean) {
        viewModel._uiState.update {
            it.copy(isLoading = isWithinCheckInWindow)
        }
    }
}
