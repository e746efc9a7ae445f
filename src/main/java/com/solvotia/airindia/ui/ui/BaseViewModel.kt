/*
 * Holds the app-wide UI and login state in two StateFlows and changes them through copy-based
 * updates. Callers turn routes, notifications and deep-link query parameters into start
 * destinations and payload objects. Upcoming legs and UTC time windows decide when to show the
 * boarding pass and the flight-menu popup, and the preference store remembers which journey each
 * was last shown for. Version checks, what's-new fetching, device registration, trip refreshes and
 * membership loading hand their flows to collector objects built with this view model, which write
 * back into the same state. The network callback registered by initNetworkObserver is kept in
 * fields so it can be unregistered before any new registration and again in onCleared.
 */
package com.solvotia.airindia.ui.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationUseCase
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Identity
import com.appsflyer.AppsFlyerLib
import com.solvotia.airindia.ui.core.helper.AnalyticsConstants
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.getAdvertisingId
import com.solvotia.airindia.ui.core.helper.getAppVersionCode
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightDeepLinkData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightLoyaltyAppPushData
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.utcDepartureDate
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.datastore.PreferenceStore
import renredor.usecase.RenreDorFlightMenuUseCase
import java.lang.ref.WeakReference
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.validation.OktaManager
import mytrip.MyTripUseCaseProvider
import app.onboarding.OnBoardingUseCase
import app.auth.interceptor.SessionHandler
import analytics.AnalyticsData
import app.usecase2.AppUseCase

/**
 * The constructor Context is used only to read the advertising id in init; methods that need a
 * Context take their own parameter, which shadows this one.
 */
class BaseViewModel constructor(internal val myTripUseCaseProvider: MyTripUseCaseProvider,
                                internal val aiDataStore: PreferenceStore,
                                private val appUseCase: AppUseCase,
                                private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
                                private val onBoardingUseCase: OnBoardingUseCase,
                                private val sessionHandler: SessionHandler,
                                private val authenticationUseCaseProvider: AuthenticationUseCase,
                                private val renreDorGetFlightMenuUseCase: RenreDorFlightMenuUseCase,
                                private val oktaManager: OktaManager,
                                private val context: Context) : ViewModel() {


    /**
     * Starts with loading = true, so the first collector sees a loading state until
     * updateBaseUIState or setBaseUIState writes a new loading value.
     */
    internal val _uiState = MutableStateFlow(BaseUIState(loading = true))
    val uiState: StateFlow<BaseUIState> = _uiState

    /**
     * updateLoginToState and updateLogoutToState change this state, and registerDevice and
     * refreshAllUpcomingTrips read it.
     */
    internal val _loginState = MutableStateFlow(LoginState())
    val loginState: StateFlow<LoginState> = _loginState

    /**
     * onUpdateSkipped stores this as the skipped version code, so it stays 0 there unless other
     * code in the module, which can reach it because it is internal, writes it first.
     */
    internal var latestAppVersionCodeFromAPI: Int = 0
    internal var callApi = true

    /**
     * Kept so updateMembershipDetailsFromDB can cancel the previous collection before it starts
     * another, which leaves only one collector and one onDataReady callback running.
     */
    private var updateMembershipDetailsJob: Job? = null

    /**
     * This and the callback field below are set together in initNetworkObserver and cleared
     * together in unregisterNetworkObserver. The manager is kept so the same instance that
     * registered the callback also unregisters it.
     */
    private var registeredConnectivityManager: ConnectivityManager? = null
    private var registeredNetworkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * When no callback is registered it only resets the fields, so it can run before every
     * registration and again in onCleared.
     */
    private fun unregisterNetworkObserver() {
        registeredNetworkCallback?.let { registeredConnectivityManager?.unregisterNetworkCallback(it) }
        registeredNetworkCallback = null
        registeredConnectivityManager = null
    }

    /**
     * Unregistering before super stops a callback that writes _uiState from outliving the view
     * model.
     */
    override fun onCleared() {
        unregisterNetworkObserver()
        super.onCleared()
    }

    /**
     * The completion lambda is empty, so callers get no signal when the logout actions finish.
     */
    private fun performLogoutActions(){
        viewModelScope.launch {
            authenticationUseCaseProvider.performLogoutActions {

            }
        }
    }

    fun setApiCalled(){
        callApi = false
    }

    fun setApiNotCalled(){
        callApi = true
    }

    /**
     * Runs once at construction. AnalyticsData.advertisingId is overwritten only when an id comes
     * back, so a null result keeps any earlier value.
     */
    init {
        viewModelScope.launch {
            val advertisingId = getAdvertisingId(context)
            if (advertisingId != null) {
                AnalyticsData.advertisingId = advertisingId
            }
        }
    }

    fun updateChatBotImage(){
        _uiState.update { it.copy(chatBotImage = getChatBotImageEverySixHours()) }
    }

    // Drawable resource ids of the chat bot image, picked at random for each six-hour slot of the UTC day
    private fun getChatBotImageEverySixHours(): Int{
        // Example: at UTC hour 14, 14 / 6.0 = 2.33, which floors to 2 and selects the third pair.
        // Hours 18 to 23 give 3 and fall to else. If the hour is null, the single id after ?: is
        // used instead.
        return DateUtils.getCurrentUTCHour()?.let{
            val timeIntervalInHour = floor(it / 6.0).toInt()
            when(timeIntervalInHour){
                0 -> listOf(2131231305, 2131231301).random()
                1 -> listOf(2131231306, 2131231302).random()
                2 -> listOf(2131231307, 2131231303).random()
                else -> listOf(2131231304, 2131231300).random()
            }
        }?: 2131231616
    }

    /**
     * Reads the current value and writes a modified copy through setBaseUIState instead of update.
     */
    fun setIsOpenFlightStatus(isOpenFlightStatus: Boolean){
        val currentState = _uiState.value
        setBaseUIState(currentState.copy(isOpenFlightStatus = isOpenFlightStatus))
    }

    /**
     * Storing the "Notification" destination together with the id lets the host navigate straight
     * to it.
     */
    fun setNotificationIdAndRoute(notificationId: String?){
        _uiState.update { it.copy(notificationId = notificationId, startDestination = "Notification") }
    }

    fun updateStatusBarColor(isAppearanceLightStatusBars: Boolean) {
        _uiState.update { it.copy(isAppearanceLightStatusBars = isAppearanceLightStatusBars) }
    }


    /**
     * sessionOut is set as soon as logout has been started, not inside its callbacks, so observers
     * can see it before the logout actions have run.
     */
    fun setSessionOut(context: Context)  {
        clearSessionData(context)
        _uiState.update { it.copy(sessionOut = true) }
    }

    /**
     * Clears the flag and resets the session handler's events together, so both stay in step.
     */
    fun resetSessionOut() {
        _uiState.update { it.copy(sessionOut = false) }
        sessionHandler.resetSessionEvents()
    }

    /**
     * The same logout actions run whether the Okta logout succeeds or fails.
     */
    private fun clearSessionData(context: Context) {
        oktaManager.logout(context,
            onSuccess = {
                performLogoutActions()
            },
            onFailure = {
                performLogoutActions()
            }
        )
    }

    fun setOfferNotificationIdAndRoute(notificationId: String?){
        _uiState.update { it.copy(offerNotificationId = notificationId, startDestination = "OfferNotificationDetail") }
    }

    /**
     * Maps a route key to a destination label, and every matched branch also turns
     * showSplashInHome off. A null or unknown route leaves the state untouched. Payloads cast with
     * as? become null on a type mismatch instead of throwing. "myTrip" and "bookFlight" drop data,
     * while "my_trip" and "book_flight" keep it.
     */
    fun setUIStateStartDestinationAndData(route: String?, data: Any? = null){
        when(route){
            "baggage_tracker" -> {
                _uiState.update { it.copy(startDestination = "Baggage Tracker", showSplashInHome = false, data = data) }
            }

            "FLIGHT_STATUS" -> {
                // Flight status also hides the bottom navigation and sets a white status bar.
                _uiState.update {
                    it.copy(bottomNavigationVisibility = false, statusBarColor = aiWhite,
                        startDestination = "Flight Status", showSplashInHome = false,
                        flightStatusDeeplinkData = data as? FlightStatusDeepLinkData)
                }
            }

            "loyalty_partners" -> {
               _uiState.update { it.copy(startDestination = "Loyalty Partners", showSplashInHome = false) }
            }

            "myTrip" -> {
                _uiState.update { it.copy(startDestination = "My Trips", showSplashInHome = false) }
            }

            "web_view" -> {
                _uiState.update { it.copy(startDestination = "Web View", showSplashInHome = false, data = data) }
            }

            "on_boarding" -> {
                _uiState.update { it.copy(startDestination = "On Boarding", showSplashInHome = false) }
            }

            "lounge_finder" -> {
                _uiState.update { it.copy(startDestination = "Lounge Finder", showSplashInHome = false) }
            }

            "book_flight" -> {
                _uiState.update {
                    it.copy(startDestination = "Book Flight", showSplashInHome = false,
                        bookFlightDeepLinkData = data as? BookFlightDeepLinkData)
                }
            }

            "home" -> {
                _uiState.update { it.copy(startDestination = "Home", showSplashInHome = false) }
            }

            "flight_schedule" -> {
                _uiState.update { it.copy(startDestination = "Flight Schedule", showSplashInHome = false, data = data) }
            }

            "loyalty" -> {
                _uiState.update { it.copy(startDestination = "Loyalty", showSplashInHome = false) }
            }

            "dining_experience" -> {
                _uiState.update { it.copy(startDestination = "Dining Experience", showSplashInHome = false) }
            }

            "my_trip" -> {
                _uiState.update { it.copy(startDestination = "My Trips", showSplashInHome = false, data = data) }
            }

            "check_in" -> {
                _uiState.update { it.copy(startDestination = "Check-In", showSplashInHome = false, data = data) }
            }

            "boarding_passes" -> {
                _uiState.update { it.copy(startDestination = "Boarding Passes", showSplashInHome = false, data = data) }
            }

            "bookFlight" -> {
                _uiState.update { it.copy(startDestination = "Book Flight", showSplashInHome = false) }
            }

            "book_flight_from_notification" -> {
                // Goes to the same destination as "book_flight", but the payload is stored in
                // bookFlightLoyaltyAppPushData.
                _uiState.update {
                    it.copy(startDestination = "Book Flight", showSplashInHome = false,
                        bookFlightLoyaltyAppPushData = data as? BookFlightLoyaltyAppPushData)
                }
            }
        }
    }

    fun getSessionHandler(): Flow<Boolean> = sessionHandler.sessionEvents

    /**
     * Replaces the whole state, including fields that updateBaseUIState leaves alone.
     */
    fun setBaseUIState(uiState: BaseUIState){
        _uiState.value = uiState
    }

    /**
     * Copies only the listed fields from the argument. Others, such as chatBotImage, isConnected,
     * leg, showWhatsNew, isUpdateAvailable, forceUpdate, isOpenFlightStatus and the deep-link
     * payloads, keep their current values.
     */
    fun updateBaseUIState(uiState: BaseUIState){
        _uiState.update {
            it.copy(
                bottomNavigationVisibility = uiState.bottomNavigationVisibility,
                isAppFromBackground = uiState.isAppFromBackground,
                toolbarVisibility = uiState.toolbarVisibility,
                doesShowBoardingPass = uiState.doesShowBoardingPass,
                loading = uiState.loading,
                error = uiState.error,
                statusBarColor = uiState.statusBarColor,
                notificationId = uiState.notificationId,
                offerNotificationId = uiState.offerNotificationId,
                startDestination = uiState.startDestination,
                success = uiState.success,
                showSplashInHome = uiState.showSplashInHome,
                data = uiState.data,
                showFlightMenuPopup = uiState.showFlightMenuPopup,
                isAppearanceLightStatusBars = uiState.isAppearanceLightStatusBars,
                sessionOut = uiState.sessionOut,
                triggerInAppReview = uiState.triggerInAppReview
            )
        }
    }

    private fun showWhatsNewScreen(){
        val versionCodeFromBuild = getAppVersionCode()
        val whatsNewShowedVersion = aiDataStore.whatsNewShowedAppVersion
        // A stored 0 counts as nothing recorded and skips the fetch. Otherwise the fetch runs only
        // when the build is newer: stored 41 with build 42 fetches, and stored 42 with build 42
        // does nothing.
        if(whatsNewShowedVersion != 0 && whatsNewShowedVersion < versionCodeFromBuild){
            getWhatsNewInMobileAppFromServer()
        }
    }

    /**
     * The version stored here keeps showWhatsNewScreen quiet until a build code is higher than it.
     */
    fun onWhatsNewExit(versionCode: Int) {
        aiDataStore.whatsNewShowedAppVersion = versionCode
        _uiState.update { it.copy(showWhatsNew = false) }
    }

    /**
     * Records when the skip happened and which API version was skipped, then hides both the
     * optional and the forced update prompts.
     */
    fun onUpdateSkipped() {
        aiDataStore.updateSkippedTime = System.currentTimeMillis()
        aiDataStore.skippedAppVersionCode = latestAppVersionCodeFromAPI
        _uiState.update { it.copy(isUpdateAvailable = false, forceUpdate = false) }
    }

    fun bottomNavigationVisibility(visibility: Boolean) {
        _uiState.update { it.copy(bottomNavigationVisibility = visibility) }
    }

    fun isAppFromBackground(isAppFromBackground: Boolean) {
        if (isAppFromBackground) {
            _uiState.update { it.copy(isAppFromBackground = true) }
        } else {
            // Coming back with false also resets startDestination, so a later read finds no
            // pending destination.
            _uiState.update { it.copy(isAppFromBackground = false, startDestination = null) }
        }
    }


    /**
     * Only triggerInAppReview is cleared; no other field changes.
     */
    fun setUpdateShowedToUser(){
        _uiState.update { it.copy(triggerInAppReview = false) }

    }

    private fun getWhatsNewInMobileAppFromServer(){
        viewModelScope.launch {
            // Collection runs in viewModelScope, with a WhatsNewInCollector bound to this view
            // model.
            appUseCase.appRepository.fetchAppConfig().collect(WhatsNewInCollector(this@BaseViewModel))
        }
    }

    private suspend fun validateAppVersionFromServer(){
        // collect suspends until the version flow completes, so in checkAppUpdates the what's-new
        // check starts only after this finishes.
        appUseCase.appRepository.fetchAppVersion().collect(AppVersionCollector(this))
    }

    fun checkAppUpdates(){
        viewModelScope.launch {
            validateAppVersionFromServer()
            showWhatsNewScreen()
        }
    }

    fun isInAppReviewEnabled(): Boolean {
        return appUseCase.appRepository.isInAppReviewEnabled()
    }

    /**
     * Takes legs departing between now and seven days later, using UTC and the yyyyMMddHHmmss
     * format, and considers only the first one. It returns early if there is no leg, no journey
     * element ids or no boarding pass.
     */
    fun getBoardingPassData() {
        viewModelScope.launch {
            val dateTimeFormat = "yyyyMMddHHmmss"
            val currentDateTime = DateUtils.getCurrentDateTime(dateTimeFormat, true)
            val weekLaterDateTime = DateUtils.subtractOrAddDaysFromDate(
                DateUtils.getCurrentDateTime(dateTimeFormat, true), 7, dateTimeFormat
            )
            val upcomingLegs = myTripUseCaseProvider.getUpcomingLegs(currentDateTime, weekLaterDateTime)
            if (upcomingLegs.isNullOrEmpty()) return@launch
            val upcomingLeg = upcomingLegs.firstOrNull() ?: return@launch
            val journeyElementIds = upcomingLeg.journeyElementIds
            if (journeyElementIds.isNullOrEmpty()) return@launch
            val hasBoardingPass = myTripUseCaseProvider.isBoardingPassAvailable(listOf(journeyElementIds))
            if (!hasBoardingPass) return@launch

            // A journey shown before, matched by the stored toString of its ids, is shown again
            // only under the two-hour rule. Any other journey is shown when departure is 0 to 12
            // whole hours away, and its ids and the time are then stored.
            if (aiDataStore.boardingPassJourneyElementIds == upcomingLeg.journeyElementIds.toString()) {
                if (isBoardingPassWithIn2Hour(upcomingLeg)) {
                    _uiState.update { it.copy(doesShowBoardingPass = true, leg = upcomingLeg) }
                    // Only the time is refreshed here because the stored ids already match.
                    aiDataStore.boardingPassShowedTime = DateUtils.getCurrentDateTime(dateTimeFormat, true)
                }
            } else if (isBoardingPassWithInRange(upcomingLeg.utcDepartureDate, 0..12)) {
                _uiState.update { it.copy(doesShowBoardingPass = true, leg = upcomingLeg) }
                aiDataStore.boardingPassJourneyElementIds = upcomingLeg.journeyElementIds.toString()
                aiDataStore.boardingPassShowedTime = DateUtils.getCurrentDateTime(dateTimeFormat, true)
            }
        }
    }

    /**
     * The journey ids are stored after showing, so showFlightMenuPopup turns the same flight down
     * next time.
     */
    fun initMenuPopupData(){
        viewModelScope.launch {
            val flightDetails = myTripUseCaseProvider.getUpcomingActiveLeg() ?: return@launch
            if(showFlightMenuPopup(flightDetails)){
                _uiState.update { it.copy(leg = flightDetails, showFlightMenuPopup = true) }
                aiDataStore.lastShownMenuJourneyId = flightDetails.journeyElementIds.toString()
            }
        }
    }

    /**
     * All four conditions must hold: no popup yet for this journey, no boarding pass shown,
     * departure in the 45-minute window and a menu available. A null or blank booking class counts
     * as no menu, and the use case is not called.
     */
    private suspend fun showFlightMenuPopup(leg: Legs): Boolean {
        val isPopupShowedFlight =
            aiDataStore.lastShownMenuJourneyId == leg.journeyElementIds.toString()
        val is45MinuteBeforeDepartureTime = is45MinuteBeforeTakeOff(leg)
        val doesShowBoardingPass = _uiState.value.doesShowBoardingPass
        val isSMDAvailable = leg.bookingClass?.takeIf { it.isNotBlank() }
            ?.let { renreDorGetFlightMenuUseCase.isFlightMenuAvailable(leg, appUseCase.formatCurrency(classType = it)) } ?: false

        return (!isPopupShowedFlight && !doesShowBoardingPass && is45MinuteBeforeDepartureTime) && isSMDAvailable
    }

    /// whether departure lies within the given range of whole hours from now
    private fun isBoardingPassWithInRange(departureTimeUTC: String, range: IntRange): Boolean{
        val dateTimeFormat = "yyyyMMddHHmmss"
        val currentMillis = DateUtils.dateTimeIntoMillis(DateUtils.getCurrentDateTime(dateTimeFormat, true), dateTimeFormat)
        val departureMillis = DateUtils.dateTimeIntoMillis(departureTimeUTC, dateTimeFormat)
        val timeDifference = departureMillis - currentMillis
        // Integer division truncates toward zero. A departure 12h59m away gives 12 and passes
        // 0..12, and one 30 minutes in the past gives 0 and also passes.
        val hoursDifference = timeDifference / (1000 * 60 * 60)
        val isInRange = (hoursDifference <= range.last && hoursDifference >= range.first )
        return isInRange
    }

    private fun is45MinuteBeforeTakeOff(leg: Legs): Boolean{
        val dateTimeFormat = "yyyyMMddHHmmss"
        val currentMillis = DateUtils.dateTimeIntoMillis(DateUtils.getCurrentDateTime(dateTimeFormat, true), dateTimeFormat)
        val departureMillis = DateUtils.dateTimeIntoMillis(leg.utcDepartureDate, dateTimeFormat)
        val timeDifference = departureMillis - currentMillis
        // Truncated minutes must be 0 to 45 inclusive. 45m59s ahead gives 45 and passes, while 46
        // minutes fails.
        val minutesDifference = timeDifference / (1000 * 60)
        val is45MinuteBeforeTakeOff = (minutesDifference >= 0 && minutesDifference < 46)
        return is45MinuteBeforeTakeOff
    }


    /// display full boarding pass less than 3 hours before departure,
    /// again only if the last display was more than 2 hours before departure
    private fun isBoardingPassWithIn2Hour(upComingLeg: Legs): Boolean{
        val dateTimeFormat = "yyyyMMddHHmmss"
        val currentMillis = DateUtils.dateTimeIntoMillis(DateUtils.getCurrentDateTime(dateTimeFormat, true), dateTimeFormat)
        val departureMillis = DateUtils.dateTimeIntoMillis(upComingLeg.utcDepartureDate, dateTimeFormat)
        val timeDifference = departureMillis - currentMillis
        // Example: departure 2h30m ahead gives 2, which meets the under-3 rule. A last display 5
        // hours before departure gives 5, which is more than 2 and passes. A last display 1h30m
        // before departure gives 1 and fails.
        val hoursDifference = timeDifference / (1000 * 60 * 60)

        val lastDisplayTime = aiDataStore.boardingPassShowedTime
        val lastDisplayDepartureMillis = DateUtils.dateTimeIntoMillis(lastDisplayTime ?: "", dateTimeFormat)
        val lastDisplayTimeDifference = departureMillis - lastDisplayDepartureMillis
        val lastDisplayHoursDifference = lastDisplayTimeDifference / (1000 * 60 * 60)
        val isInRange = (hoursDifference >= 0 && hoursDifference < 3) && lastDisplayHoursDifference > 2
        return isInRange
    }

    /**
     * Each parameter is read on its own, so a null URI or a missing key gives null fields. The
     * date is passed before the origin code.
     */
    fun getFlightStatusData(uri: Uri?): FlightStatusDeepLinkData {
        val flightNumber = uri?.getQueryParameter("fno")
        val originCode = uri?.getQueryParameter("org")
        val dateOfFlight = uri?.getQueryParameter("on")
        val destCode = uri?.getQueryParameter("des")
        val tripId = uri?.getQueryParameter("page")
        return FlightStatusDeepLinkData(flightNumber, dateOfFlight, originCode, destCode, tripId)
    }

    internal fun getFirstAndLastNameChars(individual: MembershipDetails.ResponsePayload.MyMembershipData.Individual): String {
        val firstName = individual.identity?.name?.romanized?.firstName.orEmpty()
        val lastName = individual.identity?.name?.romanized?.lastName.orEmpty()

        // Both romanized names must be non-empty. A first name starting with A and a last name
        // starting with R give "AR"; otherwise the result is empty.
        return if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
            "${firstName[0]}${lastName[0]}"
        } else {
            ""
        }
    }


    /**
     * A case-insensitive prefix match; a null path gives false.
     */
    private fun isLoyaltySignUpPath(path: String?) = path?.startsWith("/in/en/maharaja-club/sign-up", true) == true

    private fun isEmailConnection(esid: String?) = esid?.equals("email", true) == true


    fun handleUserAuthentication(data: Uri) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    startDestination = "Loyalty",
                    showSplashInHome = false,
                )
            }
        }
    }

    fun handleNavigationBasedOnTrip(deepLinkUri: Uri?) {
        viewModelScope.launch {
            // A null URI or any non-sign-up path goes to My Trips, which opens the link's pnr.
            val startDestination = if (isLoyaltySignUpPath(deepLinkUri?.path)) "Loyalty" else "My Trips"
            // The pnr query value becomes the payload whichever destination is chosen, and it is
            // null when the URI or the parameter is missing.
            _uiState.update { it.copy(startDestination = startDestination, showSplashInHome = false, data = deepLinkUri?.getQueryParameter("pnr")) }
        }
    }

    fun setDefaultCountryCode(countryCode: String? = null) {
        // A null code is stored as an empty string and does not keep the previous value.
        aiDataStore.defaultCountryCode = countryCode ?: ""
    }

    internal fun updateLoginToState(membershipid: String? = null) {
        _loginState.update {
            // Other login fields, such as the email, phone and last name, keep whatever values
            // they had.
            it.copy(isLoggedIn = true, userMemberShipId = membershipid)
        }
    }

    internal fun updateLogoutToState(){
        _loginState.update {
            // Copies by position: the first field becomes false and the next seven become null,
            // and any later fields keep their values.
            it.copy(false, null, null, null, null, null, null, null)
        }
    }

    fun getEcId() {
        // An empty stored id starts generation with three attempts; any other stored id is reused
        // as it is.
        if (aiDataStore.adobeEcId == "") {
            generateEcId(3)
        } else {
            AnalyticsConstants.setEcId(aiDataStore.adobeEcId)
        }
    }

    /*
 * Adobe Launch Analytics Setup: generates the ECID, retrying while retryCount is positive and the error code is 1
 * */
    fun generateEcId(retryCount: Int) {
        // Each retry lowers the count, so getEcId causes at most three requests. A failure with
        // any other error code stops retrying, and a null id in call stores nothing.
        if (retryCount > 0) {
            val ecIdCallback = object : AdobeCallbackWithError<String> {
                override fun fail(adobeError: AdobeError) {
                    if (adobeError.errorCode == 1) {
                        generateEcId(retryCount - 1)
                    }
                }

                override fun call(ecId: String?) {
                    if (ecId != null) {
                        aiDataStore.adobeEcId = ecId
                        AnalyticsConstants.setEcId(ecId)
                    }
                }
            }
            Identity.getExperienceCloudId(ecIdCallback)
        }
    }

    fun getAppsFlyerId(applicationContext: Context): String {
        // A null UID from AppsFlyer is returned as an empty string.
        return AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext) ?: ""
    }

    fun registerDevice() {
        val loginStateValue = loginState.value
        val token = aiDataStore.getFcmToken2()
        val userCountryCode = loginStateValue.userCountryCallingCode
        val userPhoneNumber = loginStateValue.userPhoneNumber
        // Registration needs both a non-empty FCM token and the store's required flag. The phone
        // is sent as code plus number only when both are present, so "91" and "12345" become
        // "9112345"; otherwise null is sent.
        if (token.isNotEmpty()) if (aiDataStore.registerDeviceApiCallRequired) {
            viewModelScope.launch {
                appUseCase.registerDevice(
                    loginStateValue.userMemberShipId,
                    loginStateValue.userEmail,
                    if (userCountryCode.isNullOrEmpty() || userPhoneNumber.isNullOrEmpty()) null
                    else "$userCountryCode$userPhoneNumber", token
                ).collect(DeviceRegistrationCollector(this@BaseViewModel))
            }
        }
    }

    fun getIsUserOnBoarded(): Boolean {
        return onBoardingUseCase.onBoardingRepository.isUserOnBoarded()
    }

    @SuppressLint("MissingPermission", "NewApi")
    suspend fun getCountryCodeFromLocation(context: Context) {
        // The lookup runs on the IO dispatcher. A null or empty network country ISO leaves the
        // stored default code untouched.
        withContext(Dispatchers.IO) {
            val countryCode = context.getSystemService(TelephonyManager::class.java)?.networkCountryIso
            if (!countryCode.isNullOrEmpty()) {
                setDefaultCountryCode(countryCode)
            }
        }
    }

    /**
     * Origin and destination default to an empty string, while the other parameters stay null. A
     * "tr" of O gives one-way, R gives round trip, and anything else, including a missing value,
     * gives multi-city. Currency is passed before the return date.
     */
    fun getBookFlightData(uri: Uri?): BookFlightDeepLinkData {
        val originCode = uri?.getQueryParameter("or") ?: ""
        val destCode = uri?.getQueryParameter("de") ?: ""
        val departureDate = uri?.getQueryParameter("on")
        val returnDate = uri?.getQueryParameter("re")
        val currencyCode = uri?.getQueryParameter("cc")
        val numOfAdult = uri?.getQueryParameter("ad")
        val numOfChild = uri?.getQueryParameter("ch")
        val numOfInfant = uri?.getQueryParameter("in")
        val tripType = when {
            uri?.getQueryParameter("tr") == "O" -> TripType.ONE_WAY
            uri?.getQueryParameter("tr") == "R" -> TripType.ROUND_TRIP
            else -> TripType.MULTI_CITY
        }
        return BookFlightDeepLinkData(
            originCode,
            destCode,
            departureDate,
            currencyCode,
            returnDate,
            numOfAdult,
            numOfChild,
            numOfInfant,
            tripType
        )
    }

    /**
     * On API 24 and above, registerDefaultNetworkCallback follows the default network and the
     * request built below is not passed. Older versions register that request for Wi-Fi or
     * cellular networks with internet.
     */
    fun initNetworkObserver(context: WeakReference<Context>) {
        val connectivityManager =
            context.get()?.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                _uiState.update {
                    // Connectivity follows the VALIDATED capability, so a network that has
                    // connected but not yet been validated reports false.
                    it.copy(isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                _uiState.update { it.copy(isConnected = false) }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                _uiState.update { it.copy(isConnected = false) }
            }
        }
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        // Unregistering before storing the new pair means a second call does not leave the earlier
        // callback registered.
        unregisterNetworkObserver()
        registeredConnectivityManager = connectivityManager
        registeredNetworkCallback = networkCallback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        }
        // Only a validated active network counts as available at start
        if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities == null ||
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                return
            }
        }
        // Reached when the active network has no capabilities or lacks validation, so the initial
        // state reports offline until a callback says otherwise.
        _uiState.update { it.copy(isConnected = false) }
    }

    fun refreshAllUpcomingTrips() {
        viewModelScope.launch {
            val currentDateTime = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
            // The result is cast to ArrayList so the logged-in user's PNRs can be appended to it.
            val allPNRs = myTripUseCaseProvider.getUpcomingPnrList(currentDateTime) as ArrayList<Pair<String, String>>
            if (loginState.value.isLoggedIn) {
                val loginLastName = loginState.value.userLastName ?: ""
                val loginPNRS =
                    myTripUseCaseProvider.getLoggedInUserPnrList(loginLastName)
                for (pnr in loginPNRS) {
                    // contains compares both members of the Pair, so the same PNR with a different
                    // second value is added again.
                    if (!allPNRs.contains(pnr)) {
                        allPNRs.add(pnr)
                    }
                }
            }
            myTripUseCaseProvider.refreshTrips(allPNRs)
                .collect(UpcomingTripsCollector(this@BaseViewModel))
        }
    }

    fun updateMembershipDetailsFromDB(onDataReady: (Boolean) -> Unit) {
        // Cancelling first means a second call replaces the earlier collector instead of running
        // alongside it.
        updateMembershipDetailsJob?.cancel()
        updateMembershipDetailsJob = viewModelScope.launch {
            loyaltyUseCaseProvider.getMyMembershipDetailsFromDB().collect(MembershipDetailsCollector(this@BaseViewModel, onDataReady))
        }
    }

    fun triggerInAppReview(fragmentActivity: FragmentActivity, onSuccess: () -> Unit){
       appUseCase.appRepository.requestAppReview(fragmentActivity, onSuccess)
    }
}
