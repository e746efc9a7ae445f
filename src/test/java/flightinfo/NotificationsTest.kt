package flightinfo

import app.notification.NotificationStatus
import app.notification.api.NotificationApiService
import app.notification.offerStatusOf
import app.notification.api.OfferNotificationApiService
import com.solvotia.airindia.ui.features.notification.core.models.Notification
import com.solvotia.airindia.ui.features.notification.core.models.NotificationReadRequest
import com.solvotia.airindia.ui.features.notification.core.models.offer.request.OfferNotificationReadRequest
import com.solvotia.airindia.ui.features.notification.core.models.offer.request.OfferNotificationRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.notification.dao.NotificationDao
import app.notification.data.NotificationRepositoryImpl
import app.notification.data.OfferNotificationRepository
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.toList
import flightinfo.FlightInfoBackend.result
import flightinfo.FlightInfoBackend.endWork
import org.junit.Test
import android.os.Looper
import app.flightstatus.FlightStatusUseCase
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.viewmodels.NotificationViewModel
import notification.NotificationUseCase
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @Before
    fun setUp() = FlightInfoBackend.start()

    @After
    fun tearDown() = FlightInfoBackend.stop()

    // Travel notifications of one trip through the notification repository, then the unread
    // count after one is read (marked in the store and on the server)
    @Test
    fun travelNotificationsPerTripAndUnreadCount() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = PreferenceStore(app).apply { fcmToken = "device-1" }
        val marked = mutableListOf<String>()
        val dao = java.lang.reflect.Proxy.newProxyInstance(NotificationDao::class.java.classLoader, arrayOf(NotificationDao::class.java)) { _, m, args ->
            if (m.name == "updateReadStatus") marked += args[1] as String else throw AssertionError("unexpected call ${m.name}")
            null
        } as NotificationDao
        val repository = NotificationRepositoryImpl(app, store, dao, FlightInfoBackend.unused(), FlightInfoBackend.service(), FlightInfoBackend.unused())
        val trip = repository.getAllNotificationFromServer("ABC123").toList().last { it?.status != Status.LOADING }!!.data!!.notifications!!
        assertEquals(listOf("n-1001", "n-1002"), trip.map { it.notificationId })
        assertEquals(listOf("Delhi"), trip.map { it.boardingCity }.distinct())
        assertEquals("false", trip.first().isRead)
        assertEquals(4, repository.getNotificationCount().result().data!!.unReadCount)

        repository.markNotificationsAsRead(listOf("n-1001")).result()
        assertEquals(listOf("n-1001"), marked)
        assertEquals(3, repository.getNotificationCount().result().data!!.unReadCount)
    }

    // The unread badge on the Home bell shows the server's count as Home fetches it (the
    // notification centre not yet opened), and drops by one when a notification is opened
    @Test
    fun unreadBadgeOnHomeBell() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = PreferenceStore(app).apply { fcmToken = "device-4"; notificationCount = 0 }
        val dao = java.lang.reflect.Proxy.newProxyInstance(NotificationDao::class.java.classLoader, arrayOf(NotificationDao::class.java)) { _, _, _ -> null } as NotificationDao
        val useCase = NotificationUseCase(NotificationRepositoryImpl(app, store, dao, FlightInfoBackend.unused(), FlightInfoBackend.service(), FlightInfoBackend.unused()), FlightInfoBackend.unused(), store)
        val loyalty = java.lang.reflect.Proxy.newProxyInstance(LoyaltyUseCaseProvider::class.java.classLoader, arrayOf(LoyaltyUseCaseProvider::class.java)) { _, _, _ -> false } as LoyaltyUseCaseProvider
        val flights = java.lang.reflect.Proxy.newProxyInstance(FlightStatusUseCase::class.java.classLoader, arrayOf(FlightStatusUseCase::class.java)) { _, _, _ -> Unit } as FlightStatusUseCase
        val home = HomeViewModel(notCalled(), FlightInfoBackend.unused(), useCase, store, FlightInfoBackend.unused(), loyalty, app,
            FlightInfoBackend.unused(), notCalled(), flights, notCalled())
        val centre = NotificationViewModel(useCase, store, FlightInfoBackend.unused(), FlightInfoBackend.unused(), app, FlightInfoBackend.unused())
        home.initNotificationCount()
        until { home.getUiState().value.notificationCount == 4 }
        assertEquals(4, home.getUiState().value.notificationCount)

        centre.selectedNotificationDetailHandling(NotificationItem(notificationId = "n-1001", isRead = "false"))
        until { home.getUiState().value.notificationCount == 3 }
        assertEquals(3, home.getUiState().value.notificationCount)
    }

    // Read marks made offline are sent once Home opens; the stored updates stay, no longer queued
    @Test
    fun offlineReadMarksSentFromHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = PreferenceStore(app).apply { fcmToken = "device-7" }
        val db = androidx.room.Room.inMemoryDatabaseBuilder(app, com.solvotia.airindia.ui.core.data.local.AIDataBase::class.java).build()
        val repository = NotificationRepositoryImpl(app, store, db.getNotificationDao(), FlightInfoBackend.unused(), FlightInfoBackend.service(), FlightInfoBackend.unused())
        runBlocking { repository.insertAllNotificationsToDB(listOf(NotificationItem(notificationId = "n-1001", isRead = "true", expiresAt = "2999-01-01T00:00:00.000Z", isSync = true))) }
        val loyalty = java.lang.reflect.Proxy.newProxyInstance(LoyaltyUseCaseProvider::class.java.classLoader, arrayOf(LoyaltyUseCaseProvider::class.java)) { _, _, _ -> false } as LoyaltyUseCaseProvider
        val flights = java.lang.reflect.Proxy.newProxyInstance(FlightStatusUseCase::class.java.classLoader, arrayOf(FlightStatusUseCase::class.java)) { _, _, _ -> Unit } as FlightStatusUseCase
        val home = HomeViewModel(notCalled(), FlightInfoBackend.unused(), NotificationUseCase(repository, FlightInfoBackend.unused(), store), store, FlightInfoBackend.unused(), loyalty, app,
            FlightInfoBackend.unused(), notCalled(), flights, notCalled())
        home.notificationOfflineRead()
        until { runBlocking { repository.getNotificationIds() }.isEmpty() }
        assertEquals(listOf("n-1001"), runBlocking { repository.getAllNotificationsFromDB() }.map { it.notificationId })
        home.endWork()
        db.close()
    }

    // A travel update opened while the server can't be reached is kept for Home to send later
    @Test
    fun notificationReadOfflineIsQueuedForHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = PreferenceStore(app).apply { fcmToken = "device-8" }
        val db = androidx.room.Room.inMemoryDatabaseBuilder(app, com.solvotia.airindia.ui.core.data.local.AIDataBase::class.java).build()
        val repository = NotificationRepositoryImpl(app, store, db.getNotificationDao(), FlightInfoBackend.unused(), FlightInfoBackend.service(), FlightInfoBackend.unused())
        runBlocking { repository.insertAllNotificationsToDB(listOf(NotificationItem(notificationId = "n-1001", isRead = "false", expiresAt = "2999-01-01T00:00:00.000Z"))) }
        val centre = NotificationViewModel(NotificationUseCase(repository, FlightInfoBackend.unused(), store), store, FlightInfoBackend.unused(), FlightInfoBackend.unused(), app, FlightInfoBackend.unused())
        FlightInfoBackend.stop()
        centre.selectedNotificationDetailHandling(NotificationItem(notificationId = "n-1001", isRead = "false"))
        until { runBlocking { repository.getNotificationIds() }.isNotEmpty() }
        assertEquals(listOf("n-1001"), runBlocking { repository.getNotificationIds() })
        centre.endWork()
        db.close()
    }

    // A badge over 99 is told apart from exactly 99
    @Test
    fun badgeOverNinetyNine() {
        com.solvotia.airindia.ui.AIApplication.resourses = ApplicationProvider.getApplicationContext<Application>().resources
        assertEquals(listOf("99", "99+"), listOf(99, 150).map { com.solvotia.airindia.ui.features.home.presentation.components.getNotificationCountString(it) })
    }

    // The centre lists the device's travel updates as stored in Room, newest first; an opened
    // one is read, and opened again from the list it still shows
    @Test
    fun centreListsStoredNotificationsAndOpensReadOnes() {
        System.clearProperty("airindia.backend.now") // expiry is measured against the real clock
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = PreferenceStore(app).apply { fcmToken = "device-5" }
        val db = androidx.room.Room.inMemoryDatabaseBuilder(app, com.solvotia.airindia.ui.core.data.local.AIDataBase::class.java).build()
        val useCase = NotificationUseCase(NotificationRepositoryImpl(app, store, db.getNotificationDao(), FlightInfoBackend.unused(), FlightInfoBackend.service(), FlightInfoBackend.unused()), FlightInfoBackend.unused(), store)
        val centre = NotificationViewModel(useCase, store, FlightInfoBackend.unused(), FlightInfoBackend.unused(), app, FlightInfoBackend.unused())
        centre.getNotificationsFromServerToDB(null)
        until { !centre.notificationUiState.value.notificationList.isNullOrEmpty() }
        val list = centre.notificationUiState.value.notificationList!!
        assertEquals(listOf("n-1002", "n-1001", "n-2001", "n-2002"), list.map { it.notificationId })

        val opened = list.first { it.notificationId == "n-1001" }
        centre.selectedNotificationDetailHandling(opened)
        until { runBlocking { FlightInfoBackend.service<NotificationApiService>().getNotificationCount("device-5").unReadCount } == 3 }
        centre.resetSelectedNotification()
        centre.selectedNotificationDetailHandling(opened)
        assertEquals("n-1001", centre.notificationUiState.value.selectedNotification?.notificationId)
        centre.endWork()
        db.close()
    }

    // A push that comes while the centre is open (the stored unread count goes up) loads the
    // travel updates again
    @Test
    fun pushWhileCentreOpenReloadsList() {
        System.clearProperty("airindia.backend.now") // expiry is measured against the real clock
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = PreferenceStore(app).apply { fcmToken = "device-6" }
        val db = androidx.room.Room.inMemoryDatabaseBuilder(app, com.solvotia.airindia.ui.core.data.local.AIDataBase::class.java).build()
        val useCase = NotificationUseCase(NotificationRepositoryImpl(app, store, db.getNotificationDao(), FlightInfoBackend.unused(), FlightInfoBackend.service(), FlightInfoBackend.unused()), FlightInfoBackend.unused(), store)
        val centre = NotificationViewModel(useCase, store, FlightInfoBackend.unused(), FlightInfoBackend.unused(), app, FlightInfoBackend.unused())
        val fetches = { backend.BackendStub.requests().count { it.startsWith("GET ") && "/mobile/api/notifications?" in it } }
        centre.getNotificationsFromServerToDB(null)
        until { fetches() == 1 && !centre.notificationUiState.value.notificationList.isNullOrEmpty() }
        runBlocking { store.syncNotificationCount() }
        until { fetches() == 2 }
        assertEquals(2, fetches())
        centre.endWork()
        db.close()
    }

    /** An instance of a class that the path under test holds but never calls. */
    private inline fun <reified T> notCalled(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // Offers inbox: expired offers are left out, read marks, and the inbox status of each
    // offer (new within 48 hours, old, viewed)
    @Test
    fun offersInboxAndReadMarks() = runBlocking {
        System.clearProperty("airindia.backend.now") // offer ages are measured against the real clock
        val api = FlightInfoBackend.service<OfferNotificationApiService>()
        val offers = api.getOfferNotifications(OfferNotificationRequest("device-3")).offerNotificationData!!.notifications!!
        assertEquals(listOf("101", "102"), offers.map { it.id })

        api.markNotificationsAsRead(OfferNotificationReadRequest("device-3", setOf(102)))
        val after = api.getOfferNotifications(OfferNotificationRequest("device-3")).offerNotificationData!!.notifications!!
        assertEquals(mapOf("101" to false, "102" to true), after.associate { it.id to it.read })
        assertEquals(mapOf("101" to NotificationStatus.NEW, "102" to NotificationStatus.VIEWED), after.associate { it.id to it.offerStatusOf() })
        assertEquals(NotificationStatus.OLD, offers.first { it.id == "102" }.offerStatusOf())
    }

    // An offer opened on the phone keeps its read mark when the inbox is fetched again and the
    // server has not heard of that read yet
    @Test
    fun offersFetchedAgainKeepTheirReadMarks() = runBlocking {
        System.clearProperty("airindia.backend.now") // offer ages are measured against the real clock
        val app = ApplicationProvider.getApplicationContext<Application>()
        start.onboardedOnline(app, "device-7")
        val db = androidx.room.Room.inMemoryDatabaseBuilder(app, com.solvotia.airindia.ui.core.data.local.AIDataBase::class.java).build()
        val dao = db.getOfferNotificationDao()
        val offers = OfferNotificationRepository(FlightInfoBackend.service(), dao, app, PreferenceStore(app))
        assertEquals(listOf("101", "102"), offers.cacheOfferNotifications(null).toList().last().data!!.map { it.id })
        dao.updateReadStatus("102")
        val again = offers.cacheOfferNotifications(null).toList().last()
        assertEquals(mapOf("101" to false, "102" to true), again.data!!.associate { it.id to it.read })
        db.close()
    }
}
