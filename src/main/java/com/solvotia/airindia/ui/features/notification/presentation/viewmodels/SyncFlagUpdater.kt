package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

import kotlinx.coroutines.flow.update

/** Updates the sync flag in the UI state. */
internal fun NotificationViewModel.updateSyncFlag(isSynced: Boolean) {
    // update applies the copy atomically, so concurrent edits to other fields are kept.
    _notificationUiState.update { state ->
        state.copy(isSynced = isSynced)
    }
}
