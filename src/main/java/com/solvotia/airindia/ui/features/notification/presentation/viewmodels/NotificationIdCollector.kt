package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reloads the notifications from the server for the current UI state route
 * whenever a new value is emitted, passing on [latestNotificationId].
 */
internal class NotificationIdCollector(
    private val viewModel: NotificationViewModel,
    private val latestNotificationId: String?,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The route is read again on each emission, but the id stays the one given at
        // construction.
        viewModel.getNotificationFromServerToDB(viewModel.notificationUiState.value.route, latestNotificationId)
    }
}
