package usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.notification.core.models.NotificationCountResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationReadResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscriptionResponse
import kotlinx.coroutines.flow.Flow

/** What the screens ask of the travel notifications. */
interface NotificationUseCaseContract {
    suspend fun clearNotifications()
    suspend fun markNotificationAsRead(notificationIds: List<String>): Flow<Resource<NotificationReadResponse>>
    suspend fun getNotificationIds(): List<String>
    suspend fun getNotificationCount(): Flow<Resource<NotificationCountResponse>>
    suspend fun updateTripSubscription(isTripEnabled: Boolean): Flow<Resource<NotificationSubscriptionResponse>>
}
