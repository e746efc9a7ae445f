/*
 * Serves notification data by combining a local store, a preferences store and two network
 * services, running each store or network step on the IO dispatcher. Ordinary notifications use
 * the notificationDao and notificationApiService kept here. Offer notifications use the DAO and
 * helpers of OfferNotificationRepository, which receives the offer service and DAO when this class
 * is built. Read marks are written locally first and then sent to the server with the FCM token
 * from the preferences store. getNotificationCount copies the server's unread count into that
 * store.
 */
package app.notification.data

import android.content.Context
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import app.notification.api.NotificationApiService
import app.notification.api.OfferNotificationApiService
import app.notification.dao.NotificationDao
import app.notification.dao.OfferNotificationDao
import app.notification.domain.NotificationRepository
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.notification.core.models.Notification
import com.solvotia.airindia.ui.features.notification.core.models.NotificationCountResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.core.models.NotificationReadRequest
import com.solvotia.airindia.ui.features.notification.core.models.NotificationReadResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscriptionResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationResponse
import com.solvotia.airindia.ui.features.notification.core.models.NotificationSubscriptionRequest
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Only the offer DAO, offer service, context and dataStore go to the base class, and the first
 * three are not kept as properties here, so offerNotificationDao below is reached through the base
 * class.
 */
class NotificationRepositoryImpl(
    context: Context,
    private val dataStore: PreferenceStore,
    private val notificationDao: NotificationDao,
    offerNotificationDao: OfferNotificationDao,
    private val notificationApiService: NotificationApiService,
    offersNotificationApiService: OfferNotificationApiService
) : OfferNotificationRepository(offersNotificationApiService, offerNotificationDao, context, dataStore), NotificationRepository {
    /**
     * The pnr goes straight to deleteExpired, and clearNotifications reuses the same DAO call with
     * a fixed argument.
     */
    override suspend fun deleteExpiredItems(pnr: String): Unit = withContext(Dispatchers.IO) { notificationDao.deleteExpired(pnr) }

    // Offer notifications are read through the DAO held by the base class
    override suspend fun getOfferNotificationFromDB(): Flow<List<OfferNotificationItem>> = withContext(Dispatchers.IO) { offerNotificationDao.getAll() }

    /**
     * Calls resetSyncState with no pnr, so it covers whichever rows the DAO selects rather than
     * one booking.
     */
    override suspend fun updateNotificationReadStatusAfterApiCall(): Unit = withContext(Dispatchers.IO) { notificationDao.resetSyncState() }

    /**
     * withContext covers only building the returned Flow, so where the subscription call runs
     * depends on networkBoundResource and on the collector.
     */
    override suspend fun subscribeNotifications(request: NotificationSubscriptionRequest) = withContext(Dispatchers.IO) { networkBoundResource { notificationApiService.manageSubscription(BackendUrl.of("https://api-mobile.example/mobile/api/notification-subscriptions"), request) } }

    /**
     * The stored offer row is updated first, then the inherited markNotificationAsRead gets a
     * one-element set with the same id, and its flow is returned.
     */
    override suspend fun markOfferNotificationAsRead(id: String): Flow<Resource<*>> = withContext(Dispatchers.IO) { offerNotificationDao.updateReadStatus(id); markNotificationAsRead(setOf(id)) }

    /**
     * A stored timestamp of zero or less becomes null, so no last-update value is passed, while a
     * value such as 42 is passed as the string "42".
     */
    override suspend fun getOffersNotificationsFromServer(): Flow<Resource<List<OfferNotificationItem>>> = withContext(Dispatchers.IO) { cacheOfferNotifications(dataStore.lastNotificationUpdate.takeIf { it > 0 }?.toString()) }

    /**
     * Null and empty lists are skipped, so insertAll is never called with nothing to insert.
     */
    override suspend fun insertAllNotificationsToDB(list: List<NotificationItem>?): Unit = withContext(Dispatchers.IO) { if (!list.isNullOrEmpty()) notificationDao.insertAll(list) }

    override suspend fun getUnreadNotificationCountFromDB(): Int? = withContext(Dispatchers.IO) { notificationDao.getCount() }

    /**
     * The setting is always written as the string "true", and a null pnr is passed through
     * unchanged.
     */
    override suspend fun setNotificationsEnabled(pnr: String?): Unit = withContext(Dispatchers.IO) { dataStore.updateNotificationSetting(pnr, "true") }

    /**
     * filterIsInstance keeps only NotificationItem elements, so null or other-typed entries are
     * dropped and the returned list itself is never null.
     */
    override suspend fun getNotificationsFromDB(pnr: String): List<NotificationItem>? = withContext(Dispatchers.IO) { notificationDao.getNotificationsByPnr(pnr).filterIsInstance<NotificationItem>() }

    /**
     * Unlike getNotificationCount, this passes results on without updating the stored unread
     * count.
     */
    override fun observeNotifications(): Flow<Resource<NotificationCountResponse>?> = networkBoundResource { notificationApiService.getNotificationCount(dataStore.getFcmToken2()) }.flowOn(Dispatchers.IO)

    override suspend fun getOfferNotificationByID(id: String): OfferNotificationItem? = withContext(Dispatchers.IO) { offerNotificationDao.getById(id) }

    override suspend fun updateNotificationSyncStatus(pnr: String): Unit = withContext(Dispatchers.IO) { notificationDao.markSynced(pnr) }

    /**
     * Keeps only String entries from the DAO result, and getNotificationIds makes the same call.
     */
    override suspend fun getUnSyncedNotifications(): List<String>? = withContext(Dispatchers.IO) { notificationDao.getAllNotifications().filterIsInstance<String>() }

    /**
     * Nothing is inserted until the flow is collected, and each collection inserts the whole list
     * once and then emits a single Unit.
     */
    override fun saveNotificationsFlow(list: List<NotificationItem>): Flow<Unit?> = flow {
        notificationDao.insertAll(list)
        emit(Unit)
    }.flowOn(Dispatchers.IO)

    /**
     * The FCM token and the pnr, which may be null, are sent together in one request.
     */
    override suspend fun getAllNotificationFromServer(pnr: String?): Flow<Resource<NotificationResponse>?> = withContext(Dispatchers.IO) { networkBoundResource { notificationApiService.fetchAllNotifications(dataStore.getFcmToken2(), pnr) } }

    // Every stored notification expires before the year 9999, so this empties the store.
    override suspend fun clearNotifications(): Unit = withContext(Dispatchers.IO) { notificationDao.deleteExpired("9999") }

    /**
     * The server is told first; the stored copies are marked read whatever it answers.
     */
    override suspend fun markNotificationsAsRead(notificationIds: List<String>): Flow<Resource<NotificationReadResponse>> = withContext(Dispatchers.IO) {
        // Each id gets read status 1 in its own DAO call, and an empty list updates nothing though
        // networkBoundResource is still called.
        notificationIds.forEach { notificationDao.updateReadStatus(1, it) }
        networkBoundResource {
            // Each id is wrapped in a Notification, so the request carries the token plus one
            // entry per id in input order.
            notificationApiService.markNotificationsAsRead(
                NotificationReadRequest(dataStore.getFcmToken2(), notificationIds.map { Notification(it) })
            )
        }
    }

    // The DAO's getNotificationsByPnr reads the rows that expire after the given time (UTC, as the server writes expiresAt)
    override suspend fun getAllNotificationsFromDB(): List<NotificationItem> = withContext(Dispatchers.IO) {
        // The current time is formatted to milliseconds with a literal Z suffix and passed in
        // place of a pnr, and entries that are not NotificationItem are filtered out.
        notificationDao.getNotificationsByPnr(DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true)).filterIsInstance<NotificationItem>()
    }

    // The DAO's getAllNotifications reads the ids of the notifications read offline (isSync = 1)
    override suspend fun getNotificationIds(): List<String> = withContext(Dispatchers.IO) { notificationDao.getAllNotifications().filterIsInstance<String>() }

    // The unread count is stored as it comes: the Home bell shows the stored count
    override suspend fun getNotificationCount(): Flow<Resource<NotificationCountResponse>> =
        networkBoundResource { notificationApiService.getNotificationCount(dataStore.getFcmToken2()) }
            .onEach { if (it.status == Status.SUCCESS) dataStore.notificationCount = it.data?.unReadCount ?: 0 }.flowOn(Dispatchers.IO)

    /**
     * Sends the same request as subscribeNotifications and returns its flow unchanged.
     */
    override suspend fun updateTripSubscription(request: NotificationSubscriptionRequest): Flow<Resource<NotificationSubscriptionResponse>> =
        subscribeNotifications(request)
}
