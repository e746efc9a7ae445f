package app.notification.domain

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.notification.core.models.NotificationCountResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.core.models.NotificationReadResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscriptionRequest
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscriptionResponse
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import kotlinx.coroutines.flow.Flow

/** Travel notifications and offers of this device: the server's copy and the stored one. */
interface NotificationRepository {
    suspend fun deleteExpiredItems(pnr: String)
    suspend fun getOfferNotificationFromDB(): Flow<List<OfferNotificationItem>>
    suspend fun updateNotificationReadStatusAfterApiCall()
    suspend fun subscribeNotifications(request: NotificationSubscriptionRequest): Flow<Resource<NotificationSubscriptionResponse>>
    suspend fun markOfferNotificationAsRead(id: String): Flow<Resource<*>>
    suspend fun getOffersNotificationsFromServer(): Flow<Resource<List<OfferNotificationItem>>>
    suspend fun insertAllNotificationsToDB(list: List<NotificationItem>?)
    suspend fun getUnreadNotificationCountFromDB(): Int?
    suspend fun setNotificationsEnabled(pnr: String?)
    suspend fun getNotificationsFromDB(pnr: String): List<NotificationItem>?
    suspend fun getAllNotificationsFromDB(): List<NotificationItem>
    fun observeNotifications(): Flow<Resource<NotificationCountResponse>?>
    suspend fun getOfferNotificationByID(id: String): OfferNotificationItem?
    suspend fun updateNotificationSyncStatus(pnr: String)
    suspend fun getUnSyncedNotifications(): List<String>?
    fun saveNotificationsFlow(list: List<NotificationItem>): Flow<Unit?>
    suspend fun getAllNotificationFromServer(pnr: String?): Flow<Resource<NotificationResponse>?>
    suspend fun clearNotifications()
    suspend fun markNotificationsAsRead(notificationIds: List<String>): Flow<Resource<NotificationReadResponse>>
    suspend fun getNotificationIds(): List<String>
    suspend fun getNotificationCount(): Flow<Resource<NotificationCountResponse>>
    suspend fun updateTripSubscription(request: NotificationSubscriptionRequest): Flow<Resource<NotificationSubscriptionResponse>>
}
