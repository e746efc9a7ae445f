package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

import kotlinx.coroutines.flow.update

/**
 * Pushes the check-in loading flag into the UI state.
 */
internal class CheckInStateUpdater(
    private val viewModel: NotificationViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isCheckIn: Boolean) {
        // Only isCheckIn is replaced; the atomic update keeps concurrent edits to other fields.
        viewModel._notificationUiState.update { state ->
            state.copy(isLoadingForCheckIn = isCheckIn)
        }
    }
}
