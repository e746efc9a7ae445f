package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Each emitted count overwrites the previous one in the UI state.
 */
class NotificationCountCollector(private val model: HomeViewModel): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model._uiState.update { uiState -> uiState.copy(
            notificationCount = value
        ) }
    }
}
