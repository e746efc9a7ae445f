/*
 * Passes notification requests to the repository, reading the stored FCM token from the preference
 * store. Marking notifications as read and fetching the count call the repository only when that
 * token is non-empty. Otherwise they return a flow built by fetchAllNotificationsSuspension, which
 * emits an error resource. Clearing notifications, listing IDs and resetting the offline read
 * marks go straight to the repository. The trip subscription request is built from the same token
 * with no check.
 */
package notification

import app.util.callback.CheckInUseCaseProvider
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.notification.core.models.NotificationCountResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationReadResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscription
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscriptionRequest
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscriptionResponse
import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.notification.domain.NotificationRepository
import usecase.NotificationUseCaseContract

class NotificationUseCase(
    val notificationRepository: NotificationRepository,
    val checkInUseCaseProvider: CheckInUseCaseProvider,
    val aiDataStore: PreferenceStore,
) : NotificationUseCaseContract {
    override suspend fun clearNotifications() {
        notificationRepository.clearNotifications()
    }

    /** Clears the offline read marks (isSync) once the server has them; the stored updates stay. */
    suspend fun clearOfflineReadNotifications() {
        notificationRepository.updateNotificationReadStatusAfterApiCall()
    }

    override suspend fun markNotificationAsRead(notificationIds: List<String>): Flow<Resource<NotificationReadResponse>> {
        // An empty token means the repository is never called; the flow below is cold, so its
        // error is emitted only when a collector subscribes.
        return if (aiDataStore.fcmToken.isNotEmpty()) {
            notificationRepository.markNotificationsAsRead(notificationIds)
        }
        else {
            // Emits one error resource with null data, then completes.
            flow { fetchAllNotificationsSuspension() }
        }
    }

    override suspend fun getNotificationIds(): List<String> {
        return notificationRepository.getNotificationIds()
    }

    override suspend fun getNotificationCount(): Flow<Resource<NotificationCountResponse>> {
        // Uses the same token check as markNotificationAsRead, so without a token no count is
        // requested.
        return if (aiDataStore.fcmToken.isNotEmpty()) {
            notificationRepository.getNotificationCount()
        }
        else {
            flow { fetchAllNotificationsSuspension() }
        }
    }

    override suspend fun updateTripSubscription(isTripEnabled: Boolean): Flow<Resource<NotificationSubscriptionResponse>> {
        // Always a one-element list; a false isTripEnabled is sent as subscribed=false for "trip"
        // rather than dropped.
        val subscriptions = listOf(
            NotificationSubscription(
            categoryType = "trip",
            subscribed = isTripEnabled,
        )
        )

        // An empty fcmToken is not checked here and is sent as the deviceToken unchanged.
        val request = NotificationSubscriptionRequest(
            deviceToken = aiDataStore.fcmToken,
            subscriptions = subscriptions,
        )

        return notificationRepository.updateTripSubscription(request)
    }
}
