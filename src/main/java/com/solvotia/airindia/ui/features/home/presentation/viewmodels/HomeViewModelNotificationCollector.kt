/*
 * Handles results of a notification-read request. On success it first clears the offline read
 * notifications held by the use-case provider, then has the view model recompute the notification
 * count.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.notification.core.models.NotificationReadResponse

internal class HomeViewModelNotificationCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Resource<NotificationReadResponse>> {
    override suspend fun emit(value: Resource<NotificationReadResponse>) {
        // Any status other than SUCCESS is ignored, so the offline reads stay stored.
        when (value.status) {
            Status.SUCCESS -> {
                viewModel.notificationUseCaseProvider.clearOfflineReadNotifications()
                viewModel.initNotificationCount()
            }
            else -> return
        }
    }
}
