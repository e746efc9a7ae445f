package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

import kotlinx.coroutines.flow.update

/** Updates the load flag in the UI state. */
internal fun NotificationViewModel.updateLoadFlag(isLoad: Boolean) {
    // Only isLoading changes; copy carries every other field over unchanged.
    _notificationUiState.update { state ->
        state.copy(isLoading = isLoad)
    }
}
