/*
 * Two collectors for notification counts: one takes resource emissions of the count response and
 * leaves state untouched, while the other writes each emitted integer into the home UI state's
 * notificationCount.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.notification.core.models.NotificationCountResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

object NotificationCountCollector : FlowCollector<Resource<NotificationCountResponse>> {
    override suspend fun emit(value: Resource<NotificationCountResponse>) {
        // No-op: the emitted value is ignored.
        return
    }
}

/**
 * Each emission replaces the stored count, so the state always holds the latest value.
 */
class NotificationCountStateCollector(private val model: HomeViewModel): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model._uiState.update { uiState -> uiState.copy(
            notificationCount = value
        ) }
    }
}
