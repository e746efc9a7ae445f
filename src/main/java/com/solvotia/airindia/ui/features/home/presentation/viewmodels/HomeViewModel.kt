/*
 * Backs the home screen by holding one HomeUIState in a MutableStateFlow that screens read through
 * getUiState, and by starting coroutines in viewModelScope that collect repository and use-case
 * flows into collector objects, each given this ViewModel. On creation it fills the Star Alliance
 * airport cache if it is empty and refreshes followed flight statuses. Discover destinations must
 * load before popular fares, because the fare request is built from the destinations already in
 * state. Two jobs are kept so that the notification-count observer and the contextual Mandapa
 * observer can be cancelled and restarted without stacking. It also handles marketing-consent and
 * notification-permission checks, check-in events and the home page-view analytics event.
 */
package com.solvotia.airindia.ui.features.home.presentation.viewmodels

import analytics.AnalyticsState
import analytics.AnalyticsTracker
import analytics.getPreferenceValue
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airindia.repository.AirIndiaRepository
import app.util.callback.CheckInUseCaseProvider
import com.adobe.marketing.mobile.CampaignClassic
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.Itinerary
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.PopularDestinationFareRequest
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.Preferences
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.getInstalledTime
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.home.core.models.WelcomeMessage
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeUIState
import com.solvotia.airindia.ui.core.data.models.searchdata.StarAllianceAirportDetails
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse
import com.solvotia.airindia.ui.ui.LoginState
import app.datastore.PreferenceStore
import app.flightstatus.FlightStatusUseCaseImpl
import app.flightstatus.FlightStatusUseCase
import app.home.mandapa.ContextualMandapaCardUseCase
import app.home.mandapa.HomeUseCase
import org.threeten.bp.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mytrip.MyTripUseCaseProvider
import notification.NotificationUseCase
import tripcard.TripCardState

class HomeViewModel(

    internal val homeUseCase: HomeUseCase,
    internal val appUseCaseProvider: AirIndiaRepository,
    internal val notificationUseCaseProvider: NotificationUseCase,
    private val aiDataStore: PreferenceStore,
    private val myTripUseCaseProvider: MyTripUseCaseProvider,
    private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
    internal val context: Context,
    private val checkInUseCaseProvider: CheckInUseCaseProvider,
    private val flightStatusUseCase: FlightStatusUseCaseImpl,
    private val flightStatusUseCaseProvider: FlightStatusUseCase,
    private val contextualMandapaCardUseCase: ContextualMandapaCardUseCase
) : ViewModel() {

    /**
     * Holds the collection started by updateContextualMandapaData; it is cancelled before each
     * restart and in onCleared, so one observer at most writes the contextual card.
     */
    private var contextualHomeJob: Job? = null
    /**
     * Holds the observer started by initNotificationCount; it is replaced on each call and
     * otherwise ends with viewModelScope.
     */
    private var notificationCountJob: Job? = null

    /**
     * Internal and mutable, so code in the same module can write state directly; outside readers
     * get the read-only uiState view.
     */
    internal var _uiState = MutableStateFlow(HomeUIState())
    private val uiState: StateFlow<HomeUIState> = _uiState

    init {
        // Ensure star alliance airports are loaded from JSON if needed
        viewModelScope.launch {
            // Check if the cache is empty
            val isCacheEmpty = loyaltyUseCaseProvider.isStarAllianceAirportsTableEmpty()

            // Load airports if cache is empty
            if (isCacheEmpty) {
                // loadStarAllianceAirportsFromJson launches its own coroutine and returns at once,
                // so refreshFlightStatuses below does not wait for the airports to be stored.
                loadStarAllianceAirportsFromJson()
            }

            flightStatusUseCaseProvider.refreshFlightStatuses()
        }
    }

    /**
     * Creates a request object for fetching popular destination fare data.
     *
     * This method constructs the api request object by gathering necessary information
     * from the UI state, such as destinations, cabin class, and trip date.
     *
     * @return PopularDestinationFareRequest object populated with the required data.
     */
    private fun createPopularDestinationFareRequest(): PopularDestinationFareRequest {
        // Keeps each discover item's toAirport and skips items without API data or airport; a null
        // list gives an empty list. For example, three items where one lacks API data give two
        // destinations.
        val destinations = _uiState.value.discoverDestinationsData?.mapNotNull {
            it.discoverDestinationApiData?.toAirport
        }?.toList() ?: arrayListOf()
        // Uses the device's local date, formatted by DateUtils for the schedule API; origin, the
        // two country strings and the cabin class are fixed values.
        val currentDate = LocalDate.now()
        val cabinClass = "ECONOMY"
        // Itinerary: current date, DEL as origin, destinations as possible destinations
        val itinerary = Itinerary(
            DateUtils.formatLocalDateToStringForScheduleApi(currentDate),
            "DEL",
            "IN",
            "IN"
        )
        val preferences = Preferences(destinations)
        return PopularDestinationFareRequest(
            cabinClass,
            itinerary,
            preferences
        )
    }

    suspend fun convertToMyTripDetailData(tripsData: TripsData): MyTripDetailData? {
        return myTripUseCaseProvider.getMyTripDetailData(tripsData)
    }

    /**
     * Initializes data for the current screen or feature.
     */
    fun initialize(loginState: LoginState, isRetry: Boolean = false) {
        // Each call launches a new collection; retryAPICalls calls this again with isRetry true,
        // so earlier collections keep running alongside it.
        viewModelScope.launch {
            homeUseCase.homeRepository.getHomeData()
                .collect(HomeViewModelInitializeCollector(this@HomeViewModel, isRetry, loginState))
        }
    }

    fun getUiState(): StateFlow<HomeUIState> {
        return uiState
    }

    fun updateMoreOfferDetailsState(isMoreOfferDetails: Boolean) {
        _uiState.update { it.copy(isMoreOfferDetails = isMoreOfferDetails) }
    }

    fun showOrHideGiftCardAlert(show: Boolean) {
        _uiState.update { it.copy(showGiftCardAlert = show) }
    }

    fun showOrHideVisaServiceAlert(show: Boolean) {
        _uiState.update { it.copy(showVisaServiceAlert = show) }
    }

    /**
     * Fetches and displays all the combinational data for
     * Cities Pay Card and its pricing
     */
    fun callDiscoverAndFare() {
        viewModelScope.launch {
            // async followed at once by await runs the destinations call to completion first. The
            // fare request reads discoverDestinationsData, so the fare call only sees destinations
            // stored before it starts. If the destinations flow never completes, the fare call is
            // never reached.
            async {
                // Call discover destinations api
                initDiscoverDestinations()
            }.await()
            // Call fare
            fetchPopularDestinationFare()
        }

    }

    /**
     * Fetch discover destinations for domestic routes
     */
    suspend fun initDiscoverDestinations() {
        try {
            // Resets the greeting to the default prompt before destinations load;
            // updateContextualMandapaData may later replace it.
            _uiState.update {
                it.copy(
                    welcomeMessage = WelcomeMessage(
                        R.string.label_what_are_you_planning_today, null
                    )
                )
            }
            // collectLatest cancels the handler for an earlier emission when a newer one arrives.
            // Any exception, from the flow or the handler, lands in the catch below.
            homeUseCase.homeRepository.getDiscoverDestinations()
                .collectLatest { DiscoverDestinationsHandler(this@HomeViewModel)(it) }
        } catch (e: Exception) {
            // Failures are ignored; the current state stays as it is
        }
    }

    /**
     * Fetches the popular destination fare data from the server.
     *
     * This method constructs the request object and collects the response from the api.
     */
    suspend fun fetchPopularDestinationFare() {
        val request = createPopularDestinationFareRequest()
        // Suspends until the fare flow completes; every emission goes to a new
        // PopularDestinationFareCollector bound to this ViewModel.
        appUseCaseProvider.getPopularDestinationFare(request).collect(PopularDestinationFareCollector(this))
    }

    internal suspend fun fetchAirportDetailsListFromServer() {
        // Session data is cleared only when AIUtils.configureAPISync returns true for the stored
        // last sync time with 4. Nothing here writes lastSyncUpdateTime back.
        if (AIUtils.configureAPISync(
                aiDataStore.lastSyncUpdateTime, 4
            )
        ) {
            appUseCaseProvider.clearSessionData()
        }
    }

    internal suspend fun fetchLoyaltyCountries() {
        loyaltyUseCaseProvider.getLoyaltyCountriesFromServer()
    }

    internal suspend fun fetchLoyaltyStates() {
        loyaltyUseCaseProvider.getLoyaltyStateFromServer()
    }

    internal suspend fun fetchWifiEnabledFlightNames() {
        // Same gate as fetchAirportDetailsListFromServer, but with the wifi timestamp and 24; the
        // aircraft list is fetched only when the gate returns true.
        if (AIUtils.configureAPISync(
                aiDataStore.wifiEnabledAirportsLastUpdatedTime, 24
            )
        ) {
            flightStatusUseCaseProvider.getWifiEnabledAirCrafts()
        }
    }

    private fun getNotificationCountFromServer() {
        // Launched directly on viewModelScope rather than as a child of the caller's job, so
        // cancelling notificationCountJob does not stop this request. NotificationCountCollector
        // is passed as a single shared instance.
        viewModelScope.launch {
            notificationUseCaseProvider.getNotificationCount().collect(NotificationCountCollector)
        }
    }

    private suspend fun getTripCardState(
        currentBound: Bounds?,
        legsOfBound: List<Legs>,
        checkIns: List<CheckInTable>,
        trips: Legs
    ): TripCardState {


        // A null bound returns NONE before the resolver is called, because the elvis return runs
        // while the arguments are being evaluated.
        val checkinEnum = myTripUseCaseProvider.resolveCheckInState(
            currentBound ?: return TripCardState.NONE,
            legsOfBound,
            checkIns,
        )
        return when (checkinEnum) {
            CheckInEnum.AVAILABLE -> {
                TripCardState.CHECK_IN
            }

            CheckInEnum.NOT_STARTED -> {
                TripCardState.NONE
            }

            CheckInEnum.OVER -> {
                TripCardState.NONE
            }

            // Completed check-in shows the boarding-pass card only if the leg has
            // journeyElementIds and the use case reports a pass for that single-element list;
            // otherwise no card is shown.
            CheckInEnum.COMPLETED -> {
                val journeyElementIds = trips.journeyElementIds
                if (journeyElementIds != null && myTripUseCaseProvider.isBoardingPassAvailable(
                        listOf(journeyElementIds)
                    )
                ) {
                    TripCardState.BOARDING_PASS
                } else TripCardState.NONE
            }
        }
    }

    fun clearExternalRouteAndData() {
        // Writes fields on the current state object in place instead of emitting a copy, so
        // StateFlow collectors are not notified; the nulls are seen on the next read or the next
        // emitted state.
        _uiState.value.externalRoute = null
        _uiState.value.externalData = null
    }

    // Track selected route and data as StateFlow
    fun setSelectedRouteAndData(homeRoute: HomeRoute, data: Any?) {
        // update applies the copy atomically, so concurrent writers to other fields are not
        // overwritten.
        _uiState.update { currentState ->
            currentState.copy(route = homeRoute, data = data)
        }
    }

    // Track external route and data as StateFlow
    fun setExternalRouteAndData(homeRoute: HomeRoute?, externalData: Any?) {
        _uiState.update { currentState ->
            currentState.copy(externalRoute = homeRoute, externalData = externalData)
        }
    }

    /**
     * Loads star alliance airports from JSON file and stores them in the database
     */
    private fun loadStarAllianceAirportsFromJson() {
        viewModelScope.launch {
            // The first entry of the bundled list is read; airports without a code are left out.
            // An empty list or a missing data list stores nothing.
            val loungeAirport = appUseCaseProvider.fetchInitialData().firstOrNull()
            if (loungeAirport != null) {
                val airports = loungeAirport.responsePayload?.data?.mapNotNull { airport ->
                    airport?.airportCode?.let {
                        StarAllianceAirportDetails(
                            airportCity = airport.airportCity, airportCode = it,
                            countryCode = airport.countryCode, countryName = airport.countryName,
                            airportName = airport.airportName
                        )
                    }
                }

                if (!airports.isNullOrEmpty()) {
                    loyaltyUseCaseProvider.storeStarAllianceAirportToDB(airports)
                }
            }
        }
    }

    fun refreshRemoteConfigData() {
        appUseCaseProvider.refreshVoucherServiceInfo()
    }

    fun retryAPICalls(loginUiState: LoginState) {
        // Each of the three calls starts its own work; only the notification observer replaces an
        // earlier one, while initialize and callDiscoverAndFare add new coroutines.
        initialize(loginUiState, true)
        callDiscoverAndFare()
        initNotificationCount()
    }

    fun updateMarketingPreferences(shouldShowPermissionDialog: Boolean) {
        viewModelScope.launch {
            // Takes the first emission of the stored memberships and then the first membership in
            // it; with none stored, only the Adobe registration runs.
            val membershipDetails = loyaltyUseCaseProvider.getMyMembershipDetailsFromDB().firstOrNull()
                ?.firstOrNull()
            if (membershipDetails == null) {
                // No membership details: register the current notification permission with Adobe
                updateAdobeRegisterForNotification(context)
                return@launch
            }

            val membershipId = membershipDetails.membershipId.orEmpty()
            val userPreferences =
                loyaltyUseCaseProvider.getLoyaltyUserPreferencesFromDb(membershipId)

            // With stored preferences, the alert is considered only when the caller asks for the
            // dialog and SMS consent is on. Without them, preferences are fetched and stored, and
            // no alert is raised on this call.
            if (userPreferences != null) {

                val s = userPreferences.smsConsent

                if (shouldShowPermissionDialog && s) {
                    // API 26 and above reads the platform NotificationManager; older versions read
                    // the compat wrapper, and both answer whether the app may post notifications.
                    val notificationsDisabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val nm = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        !nm.areNotificationsEnabled()
                    } else {
                        !NotificationManagerCompat.from(context).areNotificationsEnabled()
                    }
                    // The alert is raised only when notifications are blocked and configureAPISync
                    // returns true for the last CCPA timestamp with 2160. The timestamp is written
                    // before the alert, so the next check starts from this moment.
                    if (notificationsDisabled &&
                        AIUtils.configureAPISync(
                            aiDataStore.lastCcpaSentTimeStamp,
                            2160
                        )
                    ) {
                        aiDataStore.lastCcpaSentTimeStamp = System.currentTimeMillis()
                        // In-app alert whenever SMS consent is on and the device blocks notifications
                        showOrHideEnableNotificationAlert(true)
                    }
                }
            } else {
                val storedMembershipId = membershipDetails.membershipId
                if (storedMembershipId != null) {
                    // Joins the first phone's calling code and number with no separator, and uses
                    // an empty part for a missing value. collect() with no action only drives the
                    // flow so that the fetch and store run.
                    val phoneNumber = membershipDetails.contact?.phones?.firstOrNull()?.countryCallingCode.orEmpty() +
                        membershipDetails.contact?.phones?.firstOrNull()?.number.orEmpty()
                    loyaltyUseCaseProvider.getAndUpdateLoyaltyUserPreferences(
                        membershipId = storedMembershipId,
                        phoneNumber = phoneNumber
                    ).collect()
                }
            }
        }
    }

    private fun updateAdobeRegisterForNotification(context: Context) {
        // Nothing is registered or changed in offline mode.
        if (!appUseCaseProvider.isOfflineMode()) {

            var isEnabled = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationService =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                isEnabled = notificationService.areNotificationsEnabled()
            } else {
                isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            val data =
                mapOf("marketingPreference" to isEnabled.toString())
            try {
                CampaignClassic.registerDevice(
                    aiDataStore.getPushToken(),
                    aiDataStore.getUserKey(),
                    data
                )
            } catch (e: Exception) {
                // A failed registration is printed and does not stop setTrackingEnabled below from
                // recording the same permission state.
                e.printStackTrace()
            }
            appUseCaseProvider.setTrackingEnabled(isEnabled)
        }
    }


    fun showOrHideEnableNotificationAlert(show: Boolean) {
        _uiState.update {
            it.copy(showEnableNotificationAlert = show)
        }
    }

    fun notificationOfflineRead() {
        viewModelScope.launch {
            val offlineReadNotifications = notificationUseCaseProvider.getNotificationIds()
            // With no locally stored ids, no server call is made.
            if (offlineReadNotifications.isNotEmpty()) {
                notificationUseCaseProvider.markNotificationAsRead(offlineReadNotifications)
                    .collect(HomeViewModelNotificationCollector(this@HomeViewModel))
            }
        }
    }

    /**
     * Initializes the notification count by fetching it from the server and observing changes.
     *
     * This method performs the following operations:
     * 1. Fetches the current notification count from the server
     * 2. Observes the stored notification count for changes
     */
    fun initNotificationCount() {
            // Cancelling before relaunching keeps repeated calls, for example from retryAPICalls,
            // from stacking observers of the stored count.
            notificationCountJob?.cancel()
            notificationCountJob = viewModelScope.launch {
            getNotificationCountFromServer()
                // flowOn moves reading of the stored count to the IO dispatcher;
                // distinctUntilChanged passes a count only when it differs from the previous one.
                aiDataStore.notificationCountFlow
                    .flowOn(Dispatchers.IO)
                    .distinctUntilChanged()
                    .collect(NotificationCountStateCollector(this@HomeViewModel))
            }
    }

    fun checkConsentStatusAndInstallationStatus(): Boolean {

         // Returns true only while install analytics is unsent and the analytics store holds
         // consentStatus true. A missing store or key returns false, because the default passed is
         // false.
         if (!aiDataStore.isInstallAnalyticsSent) {
            val dataStore = AnalyticsState.dataStore
             if (dataStore != null) {
                 val consentStatus = getPreferenceValue(
                     dataStore, booleanPreferencesKey("consentStatus"), false
                 )
                 if (consentStatus) {
                     return true
                 }
             }

        }
        return false
    }

    fun updateDataStoreStatusForSendAnalytics(status: Boolean) {
        aiDataStore.isInstallAnalyticsSent = status

    }

    fun sendPageLoadEvent() {
        if (checkConsentStatusAndInstallationStatus()) {
            // The flag is set before tracking, so only the first consented page view carries the
            // install data; later loads send the bare page view.
            updateDataStoreStatusForSendAnalytics(true)
            AnalyticsTracker.trackPageView(
                "Home", pageData = createEventMapForAEMAnalytics()
            )
        } else {
            AnalyticsTracker.trackPageView(
                "Home"
            )
        }
    }

    /**
     * Creates event data map for AEM analytics tracking
     */
    fun createEventMapForAEMAnalytics(): Map<String, String> {
        // A null visitor type becomes an empty string; the install time from the package manager
        // is formatted as dd/MM/yyyy, or empty if formatting returns null.
        val visitorId = AnalyticsState.visitorType ?: ""
        val appInstallUnixTime = getInstalledTime(context)
        val dateInStringFormat = DateUtils.formatUtcMillisToLocalDate(appInstallUnixTime, "dd/MM/yyyy") ?: ""
        return mapOf(
            "marketingIDdetails" to visitorId,
            "appInstalledDate" to dateInStringFormat
        )
    }

    /**
     * Initialize followed flights observer to sync status across all screens
     */
    fun initFollowedFlightsObserver() {
        viewModelScope.launch {
            // The transform wraps the repository's followed-flights flow and is invoked with the
            // collector. Each call launches another observer, with no job kept to cancel it.
            FollowedFlightsTransform(
                flightStatusUseCase.flightStatusRepository.getAllFollowedFlights(), this@HomeViewModel
            )(FollowedFlightsCollector(this@HomeViewModel))
        }
    }

    /**
     * The lambda mutates the existing SnapshotStateList in place. Because removal runs before
     * insertion, each emission replaces the contextual card rather than adding another. A null
     * discover list is replaced by a new empty list, which the copied state then holds.
     */
    fun updateContextualMandapaData() {
        // Cancel existing job if any
        contextualHomeJob?.cancel()

        // Observe contextual Mandapa card data
        contextualHomeJob = contextualMandapaCardUseCase.contextualHomeDataFlow.onEach { mandapaData ->
            // Update both data and welcome message atomically with single update call
            _uiState.update { currentState ->
                val currentDiscoversData =
                    currentState.discoverDestinationsData ?: SnapshotStateList()
                // Drop any contextual mandapa card added earlier
                currentDiscoversData.removeAll { it.myTripMandapaCardData != null }
                if (mandapaData != null) {
                    // Add contextual mandapa card at the beginning of discover list
                    currentDiscoversData.add(0, mandapaData)

                    currentState.copy(
                        discoverDestinationsData = currentDiscoversData,
                        welcomeMessage = WelcomeMessage(
                            R.string.label_continue_planning_trip,
                            mandapaData.myTripMandapaCardData?.arrivalCityName
                        )
                    )
                } else {
                    currentState.copy(
                        discoverDestinationsData = currentDiscoversData,
                        welcomeMessage = WelcomeMessage(
                            R.string.label_what_are_you_planning_today, null
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        // Ends the Mandapa observer explicitly; coroutines launched on viewModelScope end when the
        // ViewModel is cleared.
        contextualHomeJob?.cancel()
        super.onCleared()
    }

    fun handleCheckInEvent(checkedInData: String, shouldNotifyWithSound: Boolean) {
        viewModelScope.launch {
            // The use case receives a state updater and a notifier, both bound to this ViewModel,
            // plus an empty trailing callback; the notifier carries whether to play a sound.
            checkInUseCaseProvider.handleWebCheckInEvent(
                checkedInData,
                CheckInStateUpdater(this@HomeViewModel),
                CheckInNotifier(shouldNotifyWithSound, this@HomeViewModel),
            ) { }
        }
    }

    fun getCheckInWebViewData(pnr: String, lastName: String): Pair<String, Map<String, String>> {
        // Returns the URL and its header map as built by the check-in use case from the PNR and
        // last name.
        return homeUseCase.checkInUseCaseProvider.buildCheckInUrl(pnr, lastName)
    }

    suspend fun getMarketingPromotions(loginState: LoginState) {
        // Suspends until the promotions flow completes, so the caller's scope decides its
        // lifetime.
        homeUseCase.getMarketingPromotions().collect(MarketingPromotionsCollector(this))
    }

    fun getSplashItem(): SplashResponse.Data.SplashList.SplashItem? {
       // Returns the cached splash item from the splash use case; it may be null.
       return homeUseCase.splashUseCaseProvider.getSplashItem()
    }
}
