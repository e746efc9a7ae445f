/*
 * Turns each server resource emission into local-store writes and notification UI state. On
 * success it saves a non-empty batch and records the last item's message time. It then asks the
 * repository to delete entries before the current time, re-reads from that time, attaches campaign
 * images and publishes the list according to the route. Errors publish the stored list instead,
 * and loading shows the loader while hiding the empty state.
 */
package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.notification.core.models.NotificationResponse
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import usecase.loadCampaignImageRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Collects notification resources from the server:
 * - SUCCESS: extracts notifications, saves them and prunes old ones.
 * - ERROR: falls back to the stored notifications.
 * - LOADING: toggles the loader on.
 */
internal class NotificationFromServerCollector(
    private val viewModel: NotificationViewModel,
    private val route: NotificationRoute,
    private val latestNotificationId: String?,
) : FlowCollector<Resource<NotificationResponse>> {

    override suspend fun emit(resource: Resource<NotificationResponse>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val notifications = resource.data?.notifications
                // An empty or missing list skips saving but still reaches the re-read and UI
                // update below the when.
                if (!notifications.isNullOrEmpty()) {
                    val lastItem = notifications.lastOrNull()
                    // Only the last element's time is kept, so the recorded value depends on the
                    // order in which the server sends the list.
                    viewModel.aiDataStore.lastNotificationUpdate =
                        lastItem?.messageTime ?: ""

                    viewModel.notificationUseCase.repository.saveNotifications(notifications)
                    viewModel.notificationUseCase.repository
                        .deleteNotificationsBefore(
                            DateUtils.getCurrentDateTime(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true
                            )
                        )
                }
            }

            Status.ERROR -> {
                // still render what we have locally
                val storedList = viewModel.notificationUseCase.repository
                    .fetchNotificationsSince(
                        DateUtils.getCurrentDateTime(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true
                        )
                    )
                // The loader is cleared here, while isShowEmptyState keeps whatever value it
                // already had.
                viewModel._notificationUiState.update { state ->
                    state.copy(
                        notificationList = storedList,
                        isShowLoader = false,
                    )
                }
                // Returning skips the re-read, image loading and route handling that follow the
                // when, and the LOADING branch does the same.
                return
            }

            Status.LOADING -> {
                viewModel._notificationUiState.update { currentState ->
                    currentState.copy(isShowLoader = true, isShowEmptyState = false)
                }
                return
            }

            else -> return
        }

        // success path: re-read what we just stored
        val newList = viewModel.notificationUseCase.repository
            .fetchNotificationsSince(
                DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true)
            )

        // Null entries are skipped, and each image lookup on the IO dispatcher is awaited in turn,
        // so every image is set before the list is published.
        newList.forEach { item ->
            if (item == null) return@forEach
            val campaignId = item.campaignId ?: ""
            item.imageRes = withContext(Dispatchers.IO) {
                campaignId.loadCampaignImageRes()
            }
        }

        // Other routes update nothing here unless a non-empty latestNotificationId was given.
        if (route == NotificationRoute.NOTIFICATION_CENTER) {
            viewModel._notificationUiState.update { state ->
                state.copy(
                    notificationList = newList,
                    isShowLoader = false,
                )
            }
        } else if (latestNotificationId?.isNotEmpty() == true) {
            viewModel.findNotificationFromId(latestNotificationId, newList)
            // This sets the field on the current state object in place, and the assignment alone
            // emits no new state to collectors.
            viewModel._notificationUiState.value.notificationList = newList
        }
    }
}
