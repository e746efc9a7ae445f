/*
 * Only the isOfferLoading flag is changed here, and the fetched list is never read, because
 * success just hands the id to getNotificationById.
 */
package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import kotlinx.coroutines.flow.update

/**
 * Reacts to [resource] for offer-notification fetch: on SUCCESS fetches the
 * notification by id; on LOADING/ERROR updates UI state; ignores other statuses.
 */
internal suspend fun NotificationViewModel.handleOfferNotificationResource(
    offerNotificationId: String?,
    resource: Resource<List<OfferNotificationItem>>,
) {
    when (resource.status) {
        Status.SUCCESS -> {
            // A null or empty id skips the lookup, and this branch does not clear the
            // isOfferLoading flag set during loading.
            if (offerNotificationId?.isNotEmpty() == true) {
                getNotificationById(offerNotificationId)
            }
        }

        Status.LOADING -> {
            _notificationUiState.update { state ->
                state.copy(isOfferLoading = true)
            }
        }

        Status.ERROR -> {
            // Clearing the flag on error stops the offer loader even though no data arrived.
            _notificationUiState.update { state ->
                state.copy(isOfferLoading = false)
            }
        }

        else -> {}
    }
}
