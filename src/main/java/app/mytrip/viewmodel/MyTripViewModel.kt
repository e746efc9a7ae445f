package app.mytrip.viewmodel

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.util.callback.CheckInUseCaseProvider
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIDownloadManager
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getArrivalAirportCode
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getBaggageClaimBeltNumberData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getDepartureAirportCode
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.isBoundWithInEightHoursAfterArrival
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.mytrip.core.models.BoundSpecificData
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData
import com.solvotia.airindia.ui.features.mytrip.core.models.getArrivalDateUtc
import app.datastore.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mytrip.interactor.BackNavRoute
import app.mytrip.interactor.MyTripCheckInRoute
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import app.mytrip.usecase.MyTripUseCase
import app.widgetapi.AiWidgetUseCase

class MyTripViewModel(
    internal val myTripUseCase: MyTripUseCase,
    private val aiWidgetUseCaseProvider: AiWidgetUseCase,
    internal val aiDataStore: PreferenceStore,
    internal val checkInUseCaseProvider: CheckInUseCaseProvider,
    private val appUseCaseProvider: AppUseCaseProvider,
    internal val workManager: WorkManager,
    internal val context: Context,
    private val baggageTrackerUseCase: BaggageTrackerPNRBaggageDetailsUseCase,
    private val baggageTrackerDataDeleteDataUseCase: BaggageTrackerDeleteDataUseCase
) : ViewModel() {

    internal val uiState = MutableStateFlow(MyTripState())
    val uiStateView = uiState
    // The name the helper coroutines write the state under.
    internal val _uiState get() = uiState

    /**
     * Upserts a MyTripCardData card to the provided list.
     *
     * @param list The collection to search and modify.
     * @param card The data to insert or update.
     */
    private fun upsertTripCard(list: SnapshotStateList<MyTripCardData>, card: MyTripCardData) {
        // Cards are matched by pnr, and only the first card with that pnr is ever replaced.
        val existingIndex = list.indexOfFirst { it.pnr == card.pnr }

        if (existingIndex == -1) {
            // Insert New Trip Card
            list.add(card)
        } else {
            // Update Existing Trip Card
            val existingCard = list[existingIndex]

            // Replace the old card with a copy that has updated fields from the new data
            list[existingIndex] = existingCard.copy(
                tripsData = card.tripsData,
                arrivalCityName = card.arrivalCityName,
                departureDate  = card.departureDate,
                timeDifferenceCheckInStatus = card.timeDifferenceCheckInStatus,
                tripType = card.tripType,
                paxCount = card.paxCount,
                pnr = card.pnr,
                lastName = card.lastName,
                departureCode = card.departureCode,
                arrivalCode = card.arrivalCode,
                legsOfBoundCount = card.legsOfBoundCount,
                img = card.img,
                checkInStatus = card.checkInStatus,
                boundId = card.boundId,
                isBoardingPassAvailable = card.isBoardingPassAvailable,
                disableViewTrip = card.disableViewTrip,
                expirationDateTimeLocal = card.expirationDateTimeLocal
            )
        }
    }



    /**
     * Loads the personalized trips and stores them, sorted, in the UI state.
     */
    internal suspend fun refreshPersonalizedTrips() {
        val customTrips = myTripUseCase.tripRepository.getPersonalizedTrips()

        // The personalized list is replaced as a whole and sorted by ascending index.
        uiState.update { state ->
            state.copy(
                customTripDataNew = customTrips.map { trip ->
                    val itemId=trip.id.toInt()
                    val itemIndex=trip.index.toInt()
                    // While the tile image is still downloading, the remote URL is used. Otherwise
                    // a deep link is built from the file name after the last "/", so
                    // "img/tile.png" gives "tile.png".
                    val isImageDownloading = AIDownloadManager.isDownloadingInProgress(trip.tileImageUrl.toString(), "personalized_trip_image", workManager)

                    val tileImageLink = if (isImageDownloading) {
                        trip.tileImageUrl  // Use the remote URL while the image is still downloading
                    } else {
                        // A null URL yields an empty file name.
                        val tileImgLink = appUseCaseProvider.buildDeepLink(trip.tileImageUrl?.substringAfterLast("/") ?: "", "personalized_trip_image")
                        tileImgLink
                    }

                    val thumbnailImageLink = appUseCaseProvider.buildDeepLink(trip.thumbnailImageUrl?.substringAfterLast("/") ?: "", "personalized_trip_image")

                    CustomTripDataNew(
                        id = itemId,
                        index = itemIndex,
                        imageTitle = trip.title ?: "",
                        imageTitleColor = trip.titleColor ?: "",
                        imageLocalPath = tileImageLink,
                        thumbnailImageLocalPath = thumbnailImageLink,
                        imageUrl = trip.tileImageUrl,
                        thumbnailImageUrl = trip.thumbnailImageUrl
                    )
                }.sortedBy { it.index }
            )
        }
    }

    /**
     * Collects the custom trip flow of every saved trip.
     */
    internal suspend fun refreshMyTrips() {
        // Nothing is done when there are no saved trips. Each trip's flow is collected to
        // completion before the next trip starts, and the values are discarded.
        val myTrips = myTripUseCase.tripRepository.getAllTrips()
        // Iterate through each trip
        myTrips.forEach { trip ->
            myTripUseCase.tripRepository.getPersonalizedTrip(trip.customTripData?.id.toString()).collect { }
        }
    }
    /**
     * Fetches all saved trips from the local database and categorizes them
     * into upcoming and past trips on the main dispatcher.
     */
    internal suspend fun splitUpcomingAndPastTrips() {
            val myTrips = myTripUseCase.tripRepository.getTrips()

            val initialUpcomingTrips = SnapshotStateList<MyTripCardData>()
            val initialPastTrips = SnapshotStateList<MyTripCardData>()

            // Both lists are filled and published to the state on the main dispatcher.
            withContext(Dispatchers.Main) {

                myTrips
                    .forEach { trip ->
                        val upsertList =
                            if (!myTripUseCase.isArrivalInFuture(trip.boundsList?.lastOrNull()?.getArrivalDateUtc() ?: "")) initialPastTrips
                            else initialUpcomingTrips

                        // Trips that cannot be turned into a card are skipped. The target list is
                        // chosen before this check, so a skipped trip leaves both lists untouched.
                        val tripCandidate = myTripUseCase.getMyTripCardDataFromTripData(trip) ?: return@forEach

                        upsertTripCard(upsertList, tripCandidate)

                        // Sorting after every insert keeps each list in ascending
                        // boundDepartureTime order as it grows.
                        if (upsertList.size > 1)
                            upsertList.sortBy { it.departureDate }
                    }

                // An empty result keeps the list already in state rather than clearing it. So when
                // no trips fall into a group, the old cards for that group stay visible.
                uiState.update { state ->
                    state.copy(
                        upcomingData = if (initialUpcomingTrips.isNotEmpty()) initialUpcomingTrips else state.upcomingData,
                        pastData = if (initialPastTrips.isNotEmpty()) initialPastTrips else state.pastData
                    )
                }
            }

        }


    /**
     * Fetches weather details per bound and appends to the weather list.
     */
    internal suspend fun fetchWeatherForBound(
        bound: BoundSpecificData,
        updatedData: MyTripDetailData,
        weatherList: ArrayList<WeatherData>
    ) {
        // The bound is looked up again in tripsData by boundId, and its timestamp (yyyyMMddHHmmss)
        // is reduced to the day only.
        val departureDate = DateUtils.convertTimestampToString(
            updatedData.tripsData.boundsList?.find { b -> b.boundId == bound.boundId }?.departureDateUtc,
            "yyyy-MM-dd",
            "yyyyMMddHHmmss"
        )

        val arrivalDate = DateUtils.convertTimestampToString(
            updatedData.tripsData.boundsList?.find { b -> b.boundId == bound.boundId }?.arrivalDateUtc,
            "yyyy-MM-dd",
            "yyyyMMddHHmmss"
        )


        val currentdate = DateUtils.getCurrentDateTime("yyyy-MM-dd",true)

        // The dates are yyyy-MM-dd strings, so comparing them as text follows date order. Up to
        // and including the departure day, weather is fetched for both ends. After that and up to
        // the arrival day, only the arrival end is fetched. After the arrival day, nothing is
        // fetched.
        when {
            // A missing departure date becomes "", which every current date exceeds. A missing
            // arrival date also becomes "", so such a bound gets no weather at all.
            currentdate > (departureDate?:"") -> {
                if (currentdate <= (arrivalDate?:"")) {
                    appendWeatherForDate(weatherList, bound.arrivalDate, bound.arrivalCode)
                }
            }

            else -> {
                appendWeatherForDate(weatherList, bound.departureDate, bound.departureCode)
                appendWeatherForDate(weatherList, bound.arrivalDate, bound.arrivalCode)
            }
        }

    }

    /**
     * This changes the map held by the current state directly, without emitting a new state. Any
     * exception thrown by the map is ignored.
     */
    internal fun setLoadingState(key: String, isLoading: Boolean) {
        val loadingMap = uiState.value.loadingMap

        try {
            if (isLoading) loadingMap.put(key, true) else loadingMap.remove(key)
        } catch (ignored: Exception) {
        }
    }

    fun fetchTrip(
        token: String?,
        reservations: String?,
        lastName: String,
        onSessionExpired: ((Any?) -> Unit)?,
        onError: ((Any?) -> Unit)?
    ) {
        // The call runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // The reservation is looked up with the last name; the trip is saved by the use case.
            myTripUseCase.retrieveTripDetails(reservations, null, lastName, null) { onError?.invoke(it) }
        }
    }




    // ======== EXTERNAL DATA HELPERS ========

fun clearExternalData() {
    uiState.update { it.copy(externalData = null) }
}

    // ======== LOADER HELPERS ========

    fun showLoader() = uiState.update { it.copy(isLoading = true) }

    fun hideLoader() = uiState.update { it.copy(isLoading = false) }

    // ======== WEATHER HANDLING ========

    fun callWeatherApi() {
        viewModelScope.launch {
            // This is a no-op unless the shown data is MyTripDetailData.
            val originalData = uiState.value.data as? MyTripDetailData ?: return@launch
            val weatherList = ArrayList<WeatherData>()

            // Collect weather for departure and arrival
            originalData.boundsSelectionData.forEach { bound ->
                fetchWeatherForBound(bound, originalData, weatherList)
            }

            // The state is read again after the suspending fetches, because the data or route may
            // have changed meanwhile. Weather is applied only on the upcoming trip detail route.
            if (uiState.value.data is MyTripDetailData &&
                uiState.value.route==MyTripCheckInRoute.UPCOMING_TRIP_DETAIL
            ) {
                if (uiState.value.data is MyTripDetailData) {
                    val updatedData = uiState.value.data as MyTripDetailData
                    updatedData.boundsSelectionData.forEach { bound ->
                        val matchedDeparture = weatherList.find {
                            // An entry matches when it has the same airport, day and two-digit
                            // hour (for example "08") as the bound time. These are the same keys
                            // appendWeatherForDate used to fetch it.
                            it.airportCode == bound.departureCode &&
                                    it.date== DateUtils.convertTimestampToString(bound.departureDate, "yyyy-MM-dd", "yyyyMMddHHmmss") &&
                                    it.hour== DateUtils.convertTimestampToString(bound.departureDate, "HH", "yyyyMMddHHmmss")
                        }
                        val matchedArrival = weatherList.find {
                            it.airportCode == bound.arrivalCode &&
                                    it.date == DateUtils.convertTimestampToString(bound.arrivalDate, "yyyy-MM-dd", "yyyyMMddHHmmss") &&
                                    it.hour == DateUtils.convertTimestampToString(bound.arrivalDate, "HH", "yyyyMMddHHmmss")
                        }

                        // Apply the weather data to the bound
                        matchedDeparture?.let {
                            // The bound objects are changed in place. No new list is built.
                            bound.departureTemperatureCelcius = it.temperatureCelsius.toString()
                            bound.departureTemperatureFahrenheit = it.temperatureFahrenheit.toString()
                            bound.departureWeatherIcon = it.icon
                        }

                        matchedArrival?.let {
                            bound.arrivalTemperatureCelcius = it.temperatureCelsius.toString()
                            bound.arrivalTemperatureFahrenheit = it.temperatureFahrenheit.toString()
                            bound.arrivalWeatherIcon = it.icon

                        }
                    }
                }

                // The bounds were changed in place: copies of them let the bound cards show the weather.
                uiState.update {
                    it.copy(
                        data = (it.data as? MyTripDetailData)?.let { d -> d.copy(boundsSelectionData = d.boundsSelectionData.map { b -> b.copy() }) } ?: it.data
                    )
                }
            }
        }
    }

    fun clearBarcodeExternalData() {
        // External data is cleared only when it is a BarcodeExtractedDetails. Other kinds are
        // kept.
        if(uiState.value.externalData!=null){
        val externalData=uiState.value.externalData
        if(externalData as? BarcodeExtractedDetails != null){
            clearExternalData()
        }}
    }

    /**
     * Removes a cancelled trip: deletes its local and baggage tracker data,
     * removes it from the matching UI list and updates the widget.
     */
    fun cancelTrip(tripData: TripsData, isPastTrip: Boolean, onComplete: () -> Unit) {
        // Nothing happens when the trip has no pnr, and onComplete is then never called.
        tripData.pnr?.let { pnr ->
            viewModelScope.launch {
                // First, delete the trip from local database

                myTripUseCase.deleteTripDataFromDb(
                    pnr = pnr,
                    deleteBp = true,
                    checkEmptyTrip = true
                )



                // Then, delete any baggage tracker data
                tripData.myTripData?.lastName?.let { encryptedLastName ->
                val lastName = AIUtils.getDecryptedString(encryptedLastName) ?: return@let

                    // This is skipped when the last name is missing or cannot be decrypted.
                    // return@let leaves only this block, so the later steps still run.
                    val deleteRequest = BaggageTrackerMyBagsCardDeleteRequest.DeletePNR(
                        reference = pnr,
                        lastName = lastName,
                        isFromMyTrip = true
                    )

                    myTripUseCase.baggageDeleteUseCase.execute(deleteRequest)
                }

                // Update UI state to remove the cancelled trip from the appropriate list
                if (isPastTrip) {
                    // The existing list is edited in place, then written back to the state. A null
                    // list stays null.
                    val updatedPastData =
                        uiStateView.value.pastData?.also { list ->
                            list.removeAll { it.pnr == pnr }
                        }

                    uiState.update { state ->
                        state.copy(pastData = updatedPastData)
                    }
                } else {
                    val updatedList = uiStateView.value.upcomingData?.also { list ->
                        list.removeAll { it.pnr == pnr }
                    }
                    uiState.update { state ->
                        state.copy(upcomingData = updatedList)
                    }
                }

                // De-register the trip using its first departure and last arrival
                val departureDate = tripData.boundsList?.firstOrNull()?.departureDateUtc
                // The first departure and last arrival span the whole trip. De-registration is
                // skipped if either is missing.
                val arrivalDate = tripData.boundsList?.lastOrNull()?.arrivalDateUtc
                if (departureDate != null && arrivalDate != null) {
                    myTripUseCase.deRegisterTrip(pnr, departureDate, arrivalDate)
                }

                // The widget is refreshed after the UI lists have been updated.
                aiWidgetUseCaseProvider.updateWidgetState()

                // Delete baggage tracker data stored under the booking reference
                val decodedReference = tripData.myTripData?.reference
                // A missing last name is decrypted as "". A null result skips this second
                // deletion.
                val lastNameEnc= tripData.myTripData?.lastName ?: ""
                val decodedLastName = AIUtils.getDecryptedString(lastNameEnc)

                if (decodedReference != null && decodedLastName != null) {
                    // This deletion is keyed by myTripData.reference rather than pnr, and it goes
                    // through baggageTrackerDataDeleteDataUseCase.
                    val deleteRequest = BaggageTrackerMyBagsCardDeleteRequest.DeletePNR(
                        reference = decodedReference,
                        lastName = decodedLastName,
                        isFromMyTrip = true
                    )
                    baggageTrackerDataDeleteDataUseCase.execute(deleteRequest)
                }

                // Called only after every step above has run in this coroutine.
                onComplete()
            }
        }
    }


    /**
     * Helper to append weather data using UseCase.
     */
    private suspend fun appendWeatherForDate(
        list: ArrayList<WeatherData>,
        dateString: String?,
        airportCode: String?
    ) {
        val date = DateUtils.convertTimestampToString(dateString, "yyyy-MM-dd", "yyyyMMddHHmmss")
        val hour = DateUtils.convertTimestampToString(dateString, "HH", "yyyyMMddHHmmss")

        // A null or unparseable timestamp gives no date or hour, so no weather lookup is made.
        if (date.isNullOrEmpty() || hour.isNullOrEmpty()) {
            return
        }

        // A null weather result adds nothing to the list.
        myTripUseCase.tripRepository.getWeatherData(airportCode.orEmpty(), date, hour)?.let { weather ->
            list.add(weather)
        }
    }

    // ======== TRIP LIST ACTIONS ========
    // Each starts the coroutine class that holds its work.

    fun loadTrips() {
        viewModelScope.launch {
            splitUpcomingAndPastTrips()
            if (AIUtils.configureAPISync(aiDataStore.lastUpdatedTimeForTripPersonalisation, 24)) {
                viewModelScope.launch(block = GetPersonalizedTripDataSuspend(this@MyTripViewModel))
            } else {
                refreshPersonalizedTrips()
            }
        }
    }

    fun refreshAllTrips() {
        viewModelScope.launch { RefreshAllTripsCoroutine(this@MyTripViewModel).run() }
    }

    fun refreshTripData(pnr: String, lastName: String) {
        viewModelScope.launch { RefreshTripDataCoroutine(this@MyTripViewModel, pnr, lastName).run() }
    }

    fun updateCustomization(pnr: String, customization: CustomTripDataNew, upcoming: Boolean) {
        viewModelScope.launch { UpdateCustomizationCoroutine(this@MyTripViewModel, pnr, customization, upcoming).run() }
    }

    fun checkInEvent(
        event: String,
        onTripsLoaded: (TripsData) -> Unit,
        onError: (String) -> Unit,
        onLoading: (Boolean) -> Unit,
        notifyUser: Boolean
    ) {
        viewModelScope.launch {
            CheckInEventCoroutine(this@MyTripViewModel, event, onLoading, onTripsLoaded, notifyUser, onError).run()
        }
    }

    /** Looks a booking up by PNR or by ticket number and last name; the trip is saved when active. */
    fun handleCancelledTrip(
        pnr: String?,
        ticketNumber: String?,
        lastName: String,
        onResult: (TripsData) -> Unit,
        onApiFailure: (String) -> Unit
    ) {
        viewModelScope.launch { myTripUseCase.retrieveTripDetails(pnr, ticketNumber, lastName, onResult, onApiFailure) }
    }

    /** Back to the trip list, with no page or hand-off pending. */
    fun resetState() {
        uiState.update {
            it.copy(route = MyTripCheckInRoute.MY_TRIPS, data = null, externalNavigation = null, externalData = null)
        }
    }

    fun setRouteAndData(route: BackNavRoute, data: Any?, ) {
        uiState.update { it.copy(externalNavigation = route, externalData = data) }
    }

    fun setMyTripRoute(myTripRoute: MyTripCheckInRoute, data: Any?) {
        uiState.update { it.copy(route = myTripRoute, data = data) }
    }

    /**
     * Fetches baggage tracker data for the shown trip and attaches it to the matching bounds.
     */
    fun updateBaggageTrackerData() {
        try
        {
            // Only a shown trip's page (MyTripDetailData) has bounds to attach baggage to. The try
            // covers only these checks, not the coroutine launched further down.
            val currentData = uiState.value.data as? MyTripDetailData ?: return
            val shownRoute = uiState.value.route
            val pnr = currentData.tripsData.myTripData?.reference
            val encryptedSurName = currentData.tripsData.myTripData?.lastName ?: ""
            val surName = AIUtils.getDecryptedString(encryptedSurName)

            // Baggage data is requested only when at least one bound has a checked-in passenger.
            if (currentData.boundsSelectionData.isEmpty() ||
                pnr == null ||
                surName == null ||
                !currentData.boundsSelectionData.any { it.atLeastOnePassengerCheckedIn }
            ) {
                return
            }

            // The baggage request runs on the IO dispatcher.
            viewModelScope.launch(Dispatchers.IO) {

                // The belt numbers read below come from the tags' own status, so the tags are
                // fetched too (as the home card's request does).
                val apiRequest = GetPnrBaggageDetailsRequest(
                    pnr = pnr,
                    lastName = surName,
                    forceUpdate = false,
                    isFromMyTrips = true,
                    alsoCacheTags = true
                )

                val newDbData = baggageTrackerUseCase.execute(apiRequest)

                if(newDbData?.status==Status.SUCCESS){
                    // The new data is built from state.data at update time, and only while the
                    // same trip's page is still shown on the same route.
                    uiState.update { state ->
                        val shownData = state.data as? MyTripDetailData
                        if (state.route != shownRoute || shownData == null ||
                            shownData.tripsData.myTripData?.reference != pnr
                        ) {
                            return@update state
                        }
                        var updatedState = state
                        val latestDbData = newDbData.data
                        latestDbData?.bounds?.forEach { bound ->
                            val depCode = bound.getDepartureAirportCode()
                            val arrCode = bound.getArrivalAirportCode()

                            val updatedBoundsSelectionData =
                                shownData.boundsSelectionData.map { item ->
                                    if (item.departureCode == depCode && item.arrivalCode == arrCode) {
                                        // The tracker data is kept only when
                                        // isBoundWithInEightHoursAfterArrival is true. Otherwise
                                        // it is cleared, and any earlier belt number is left as it
                                        // was.
                                        val showBaggageTracker =
                                            bound.isBoundWithInEightHoursAfterArrival()
                                        item.baggageTrackerData =
                                            if (showBaggageTracker) bound else null

                                        // Populate belt number if available
                                        if (showBaggageTracker) {
                                            item.beltNumberInfo =
                                                bound.paxList.flatMap { it.tags }.firstNotNullOfOrNull { it.getBaggageClaimBeltNumberData() }
                                        }
                                    }

                                    // Items are mutated and returned as the same objects. Bounds
                                    // are matched on the departure and arrival code pair.
                                    item
                                }

                            updatedState = updatedState.copy(
                                data = shownData.copy(
                                    boundsSelectionData = updatedBoundsSelectionData ,
                                )
                            )
                        }
                        // With no bounds in the response, the state is returned unchanged.
                        updatedState
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }


    }



    /**
     * Updates a trip card without clearing or refetching the full trip list.
     * - Creates a new card if it doesn't exist
     * - Updates an existing card when data changed
     * - Moves a card from upcoming to past once its arrival is no longer in the future
     */
    fun updateUiTripLists(tripsData: TripsData, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Build MyTripCardData from updated trip
            val newCard = myTripUseCase.getMyTripCardDataFromTripData(tripsData)
            // When no card can be built, false is reported and no list changes.
            if(newCard==null){
               onComplete.invoke(false)
            }else{
            // Determine arrival time to decide upcoming vs past
            val lastBound = tripsData.boundsList?.lastOrNull()
            // With no arrival time, "" is passed to isArrivalInFuture.
            val arrival = lastBound?.getArrivalDateUtc() ?: ""
            val isUpcoming = myTripUseCase.isArrivalInFuture(arrival)

            // Work off current UI lists
            val currentUpcoming = uiStateView.value.upcomingData
            val currentPast = uiStateView.value.pastData

            if (isUpcoming) {
                // Upsert into upcoming list (a new one for the first trip) and emit it
                val upcoming = currentUpcoming ?: SnapshotStateList()
                upsertTripCard(upcoming, newCard)
                uiState.update { it.copy(upcomingData = upcoming) }
            } else {
                // Ensure it is NOT in upcoming list
                if (currentUpcoming?.removeAll { it.pnr == tripsData.myTripData?.reference } == true) {
                    uiState.update { it.copy(upcomingData = currentUpcoming) }
                }
                // Upsert into past list (a new one for the first past trip) and emit it
                val past = currentPast ?: SnapshotStateList()
                upsertTripCard(past, newCard)
                uiState.update { it.copy(pastData = past) }
            }

            // Refresh the widget
            aiWidgetUseCaseProvider.updateWidgetState()
            onComplete.invoke(true)

            }
        }
    }


}
