package com.solvotia.airindia.ui.features.notification.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.util.callback.CheckInUseCaseProvider
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mytrip.MyTripUseCaseProvider
import notification.NotificationUseCase

/**
 * The notification centre: travel updates of the device's trips (stored, refreshed from the
 * server) and offers, the selected item, its read state, and the unread count of the Home bell.
 */
class NotificationViewModel(
    val notificationUseCase: NotificationUseCase,
    val aiDataStore: PreferenceStore,
    val appUseCase: AirIndiaRepository,
    val myTripUseCaseProvider: MyTripUseCaseProvider,
    val context: Context,
    val checkInUseCaseProvider: CheckInUseCaseProvider,
) : ViewModel() {

    internal val _notificationUiState = MutableStateFlow(NotificationUIState())
    val notificationUiState: StateFlow<NotificationUIState> = _notificationUiState

    private val repository get() = notificationUseCase.notificationRepository

    /** The route left behind is kept as backStackRoute, for the back arrow. */
    fun setSelectedRouteAndData(route: NotificationRoute, data: Any? = null, selectedPage: Int? = null) {
        _notificationUiState.update {
            it.copy(
                backStackRoute = it.route,
                route = route,
                data = data,
                selectedPage = selectedPage ?: it.selectedPage
            )
        }
    }

    fun updateSelectedPage(page: Int) {
        _notificationUiState.update { it.copy(selectedPage = page) }
    }

    fun setRouteToNotificationDetail() {
        setSelectedRouteAndData(NotificationRoute.NOTIFICATION_DETAIL, _notificationUiState.value.data)
    }

    fun resetSelectedNotification() {
        _notificationUiState.update { it.copy(selectedNotification = null, selectedOfferItem = null) }
    }

    /** Back to the centre's travel tab; the loaded lists stay. */
    fun clearNotificationState() {
        _notificationUiState.update {
            it.copy(route = NotificationRoute.NOTIFICATION_CENTER, data = null, backStackRoute = null, selectedNotification = null, selectedPage = NotificationUIState().selectedPage)
        }
    }

    fun getCheckInWebViewData(pnr: String, lastName: String): Pair<String, Map<String, String>> =
        checkInUseCaseProvider.buildCheckInUrl(pnr, lastName)

    fun handleCheckInEvent(checkedInData: String, shouldNotifyWithSound: Boolean) {
        viewModelScope.launch {
            checkInUseCaseProvider.handleWebCheckInEvent(
                checkedInData,
                CheckInStateUpdater(this@NotificationViewModel),
                CheckInSoundNotifier(shouldNotifyWithSound, this@NotificationViewModel),
            ) { message -> _notificationUiState.update { it.copy(isLoadingForCheckIn = false, statusMessage = message) } }
        }
    }

    private var notificationCountJob: Job? = null

    /** Loads the travel notifications now and again whenever the unread count changes (a push). */
    fun getNotificationsFromServerToDB(notificationId: String?) {
        notificationCountJob?.cancel()
        notificationCountJob = viewModelScope.launch {
            aiDataStore.notificationCountFlow.distinctUntilChanged(NotificationIdEquality)
                .collect(NotificationIdCollector(this@NotificationViewModel, notificationId))
        }
    }

    /**
     * Fetches this device's travel notifications and stores them; the list shown is the stored
     * one, newest first, so it stays readable offline. A given id opens that notification.
     */
    internal fun getNotificationFromServerToDB(route: NotificationRoute?, notificationId: String?) {
        viewModelScope.launch {
            repository.getAllNotificationFromServer(null).collect { resource ->
                when (resource?.status) {
                    Status.LOADING -> _notificationUiState.update { it.copy(isLoading = true) }
                    Status.SUCCESS -> {
                        repository.insertAllNotificationsToDB(resource.data?.notifications)
                        showStoredNotifications(notificationId, isError = false, message = "")
                    }
                    else -> showStoredNotifications(notificationId, isError = true, message = resource?.message.orEmpty())
                }
            }
        }
    }

    private suspend fun showStoredNotifications(notificationId: String?, isError: Boolean, message: String) {
        val stored = repository.getAllNotificationsFromDB().sortedByDescending { it.messageTime }
        _notificationUiState.update {
            it.copy(
                notificationList = stored,
                isLoading = false,
                isError = isError && stored.isEmpty(),
                statusMessage = message,
                anyUnReadTravelUpdates = stored.any { item -> item.isRead != "true" && !item.isLocalRead }
            )
        }
        findNotificationById(notificationId)
    }

    fun findNotificationById(notificationId: String?) {
        if (notificationId.isNullOrEmpty()) return
        val item = _notificationUiState.value.notificationList?.firstOrNull { it.notificationId == notificationId } ?: return
        _notificationUiState.update { it.copy(selectedNotification = item, data = item) }
    }

    /**
     * Opening a notification marks it read, here and on the server, and refreshes the count. A mark
     * the server doesn't get is kept for sync (isSync), which Home sends later (notificationOfflineRead).
     */
    fun selectedNotificationDetailHandling(notification: NotificationItem?) {
        if (notification == null) return
        _notificationUiState.update { it.copy(selectedNotification = notification) }
        if (notification.isRead == "true") return
        notification.isRead = "true"
        viewModelScope.launch {
            notificationUseCase.markNotificationAsRead(listOf(notification.notificationId)).collect {
                if (it.status == Status.ERROR) repository.updateNotificationSyncStatus(notification.notificationId)
            }
            updateNotificationReadCount()
        }
    }

    /** The server's unread count for the Home bell and the two tabs. */
    fun updateNotificationReadCount() {
        viewModelScope.launch {
            notificationUseCase.getNotificationCount().collect { resource ->
                if (resource.status == Status.SUCCESS) {
                    val count = resource.data?.unReadCount ?: 0
                    aiDataStore.notificationCount = count
                    _notificationUiState.update {
                        it.copy(
                            notificationCount = if (count > 0) count.toString() else null,
                            anyUnReadTravelUpdates = resource.data?.tripUnread ?: false,
                            anyUnReadOfferNotifications = resource.data?.campaignUnread ?: false
                        )
                    }
                }
            }
        }
    }

    /** Offers of this device, from the server into the store; a given id opens that offer. */
    fun cacheLatestOfferNotifications(offerNotificationId: String?) {
        viewModelScope.launch {
            repository.getOffersNotificationsFromServer().collect { resource ->
                when (resource.status) {
                    Status.LOADING -> _notificationUiState.update { it.copy(isOfferLoading = true) }
                    Status.SUCCESS -> {
                        val offers = resource.data.orEmpty()
                        // the pushed offer is selected before the loader goes, or the screen finds none and leaves
                        handleOfferNotificationResource(offerNotificationId, resource)
                        _notificationUiState.update {
                            it.copy(
                                isOfferLoading = false,
                                offerNotificationList = offers,
                                anyUnReadOfferNotifications = offers.any { offer -> !offer.read }
                            )
                        }
                    }
                    else -> _notificationUiState.update { it.copy(isOfferLoading = false) }
                }
            }
        }
    }

    internal suspend fun getNotificationById(offerNotificationId: String) {
        repository.getOfferNotificationByID(offerNotificationId)?.let { updateSelectedOfferNotificationItem(it) }
    }

    fun updateSelectedOfferNotificationItem(offerNotificationItem: OfferNotificationItem?) {
        _notificationUiState.update { it.copy(selectedOfferItem = offerNotificationItem) }
    }

    fun markOfferNotificationAsRead(offerId: String) {
        viewModelScope.launch {
            repository.markOfferNotificationAsRead(offerId).collect { }
            _notificationUiState.update { state ->
                val offers = state.offerNotificationList?.map { if (it.id == offerId) it.copy(read = true) else it }
                state.copy(
                    offerNotificationList = offers,
                    anyUnReadOfferNotifications = offers.orEmpty().any { !it.read }
                )
            }
        }
    }
}
