package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reloads the notifications from the server
 * whenever a new value is emitted, passing on [latestNotificationId].
 */
internal class NotificationIdCollector(
    private val viewModel: NotificationViewModel,
    private val latestNotificationId: String?,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The id stays the one given at
        // construction.
        viewModel.getNotificationsFromServerToDB(latestNotificationId)
    }
}
