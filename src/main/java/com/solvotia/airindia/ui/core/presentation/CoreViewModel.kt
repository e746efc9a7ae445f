/*
 * Holds one UI state for the airport pickers and the OTP sheet in a StateFlow, and every method
 * changes it by copying CoreUIState inside update. The OTP path starts in callPublicAndSendOtp,
 * which fetches a public key and hands over to sendOtp. sendOtp strips the key, encrypts a JSON
 * payload with otpPayloadFormatter and posts it through postEmailOTP. callValidateOTP then
 * encrypts the code together with the row and flow keys that postEmailOTP stored, and passes it to
 * validateOtp. The three public airport loaders each cancel all four job handles before they
 * launch, and they share filterAirportCode and destinationsFilter as the origin filter between
 * calls.
 */
package com.solvotia.airindia.ui.core.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.models.OtpPhoneInfo
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.getAirportFilterAndSortList
import com.solvotia.airindia.ui.core.helper.isGooglePlayServicesAvailable
import com.solvotia.airindia.ui.core.helper.otpPayloadFormatter
import com.solvotia.airindia.ui.features.loyalty.core.models.EncryptedPayload
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpData
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationRequest
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import app.datastore.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import com.google.android.gms.location.FusedLocationProviderClient
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import com.google.gson.Gson

class CoreViewModel(
    internal val appUseCaseProvider: AppUseCaseProvider,
    private val aiDataStore: PreferenceStore,
    internal val loyaltyUseCaseProvider: LoyaltyUseCaseProvider
) : ViewModel() {

    /**
     * Internal, so code in the module that is handed this view model can write the state; screens
     * observe the read-only uiState below.
     */
    internal val _uiState = MutableStateFlow(CoreUIState())
    val uiState: StateFlow<CoreUIState> = _uiState

    /**
     * Handles of the running list collectors; cancelling them before a new query stops an older
     * collector from overwriting overAllAirportList after a newer one.
     */
    private var airportListJob: Job? = null
    private var filteredAirportListJob: Job? = null
    private var getAirportListFromDBWithFilterJob: Job? = null
    private var starAllianceAirportLoaderJob: Job? = null
    /**
     * Origin whose destination codes are in destinationsFilter, or null when no origin filter is
     * applied; getFilteredAirportListFromDB compares it with the requested origin to decide
     * whether to fetch again.
     */
    var filterAirportCode: String? = null
    /**
     * Codes of airports reachable from filterAirportCode; when it is empty, the list filters fall
     * back to every airport.
     */
    internal val destinationsFilter: ArrayList<String> = ArrayList()
    /**
     * While this is null, getUpdatedAirportListIfLocationEnabled returns lists unchanged even when
     * location is enabled.
     */
    internal var currentLocation: Location? = null

    /**
     * Passing null clears the error; a non-null value replaces it.
     */
    fun clearError(error: String?) {
        _uiState.update { it.copy(error = error) }
    }

    /**
     * Every emission first nulls publicKey and sets loading, and only then does the status decide
     * the outcome; on success the key is written to state before sendOtp, which reads it from
     * there.
     */
    fun callPublicAndSendOtp(
        otp: OtpPhoneInfo
    ) {
        viewModelScope.launch {
            loyaltyUseCaseProvider.getPublicKey().collect { apiResult ->
                _uiState.update { it.copy(publicKey = null, isLoading = true) }
                when (apiResult.status) {
                    Status.SUCCESS -> {
                        _uiState.update {
                            it.copy(publicKey = apiResult.data, isLoading = false)
                        }
                        // Called inside the collector, so it runs once for each success emission.
                        sendOtp(otp)
                    }

                    // The OTP sheet shows its try-again toast for this key.
                    Status.ERROR -> {
                        _uiState.update { it.copy(isLoading = false, error = "public_key_error") }
                    }

                    Status.LOADING -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }

    /**
     * Both flags are reset to false so the sheet reacts to this request's response and not to an
     * earlier one. Nothing is sent when the phone number is empty or when no public key is held.
     */
    fun sendOtp(phoneInfo: OtpPhoneInfo) {
        clearSendOtpApi(false)
        clearExceedOtp(false)

        val gson = Gson()
        if (phoneInfo.phoneNumber.isNotEmpty()) {
            val mOtpData = OtpData(
                null,
                phoneInfo.phoneNumber,
                phoneInfo.countryCallingCode,
                null,
                "mobile",
                null,
                "zyfPNusB",
                "redemption",
                null,
                null,
                "1"
            )
            // The payload is serialized to JSON here and encrypted further down.
            val mJsonStringOtpData = gson.toJson(mOtpData)

            // Strip the PEM armour so only the base64 key body is kept
            val strippedPublicKey = _uiState.value.publicKey?.replace("-----BEGIN PUBLIC KEY-----", "")
                ?.replace("-----END PUBLIC KEY-----", "")?.replace("\n", "").orEmpty()
            // For example, "-----BEGIN PUBLIC KEY-----\nABC\n-----END PUBLIC KEY-----" becomes
            // "ABC". That value is written back to the state so the check below sees the stripped
            // key.
            if (strippedPublicKey.isNotEmpty()) {
                updatePublicKey(strippedPublicKey)
            }

            // Passes once the key has been stripped; a null key, or a key that is still armoured
            // because stripping left nothing, sends nothing.
            if (_uiState.value.publicKey != null && !_uiState.value.publicKey.toString().contains(
                    "-----END PUBLIC KEY-----",
                    ignoreCase = false
                )) {

                // When otpPayloadFormatter returns null, postEmailOTP is not called.
                _uiState.value.publicKey?.let { key ->
                    otpPayloadFormatter(key, mJsonStringOtpData.toString())
                }?.let { postEmailOTP(it) }
            }
        }
    }

    /**
     * The caller supplies the permission state as isLocationPermissionObtained. Without Play
     * Services no lookup is made and only an error is set.
     */
    @SuppressLint("MissingPermission")
    fun getLocationSpecificAirportList(
        context: Context,
        client: FusedLocationProviderClient,
        isLocationPermissionObtained: Boolean
    ) {
        if (isGooglePlayServicesAvailable(context)) {
            viewModelScope.launch {
                // The last known location narrows the shown list to nearby airports; without the
                // permission the list goes back to alphabetical order.
                loadLocationSpecificAirports(isLocationPermissionObtained, client)
            }
        } else {
            _uiState.update {
                it.copy(
                    error = "Failed to retrieve location information. Please try again."
                )
            }
        }
    }

    /**
     * rowKey and flowRegistryParam are the otpRowKey and otpFlowRegistryKey that postEmailOTP
     * stored, and keysBody is the key used for encryption; if the formatter returns null, no
     * request is made.
     */
    fun callValidateOTP(flowRegistryParam: String?, rowKey: String?, otp: String, keysBody: String, flowType: String){
        val payload = OtpValidationRequest(otp = otp, rowKey = rowKey, flowType = flowType, flowRegistryKey = flowRegistryParam)
        val jsonStrPayload = Gson().toJson(payload)
        otpPayloadFormatter(keysBody, jsonStrPayload)?.let { validateOtp(it) }
    }

    /**
     * The flag is written as given; sendOtp passes false to reset it.
     */
    fun clearExceedOtp(clearFlag: Boolean) {
        _uiState.update {
            it.copy(
                otpExceedMaximum = clearFlag
            )
        }
    }

    fun clearSendOtpApi(clearFlag: Boolean) {
        _uiState.update {
            it.copy(
                sendOtpApiSuccess = clearFlag
            )
        }
    }

    /**
     * Searches overAllAirportList, so results come from whatever list the last loader wrote, which
     * may already be destination-filtered or narrowed to nearby airports. A null result sets
     * filteredAirportList to null.
     */
    fun searchAirport(searchKeyWord: String) {
        getAirportFilterAndSortList().invoke(
            searchKeyWord,
            _uiState.value.overAllAirportList
        ) { filteredAirport ->
            _uiState.update {
                it.copy(filteredAirportList = filteredAirport?.filterNotNull())
            }
        }
    }

    /**
     * Fetches only while the list is null or empty, so a repeat call after a load does nothing;
     * each emission replaces the whole list.
     */
    fun getAllCountry() {
        if (_uiState.value.countryList.isNullOrEmpty()) {
            viewModelScope.launch {
                loyaltyUseCaseProvider.getAllCountries().collect { countryListResponse ->
                    _uiState.update {
                        it.copy(
                            countryList = countryListResponse.filterNotNull()
                        )
                    }
                }
            }
        }

    }

    /**
     * Reads the same getAllCountries source as getAllCountry but stores it separately, behind the
     * same guard.
     */
    fun getAllNationality() {
        if (_uiState.value.nationalityList.isNullOrEmpty()) {
            viewModelScope.launch {
                loyaltyUseCaseProvider.getAllCountries().collect { countryListResponse ->
                    _uiState.update {
                        it.copy(
                            nationalityList = countryListResponse.filterNotNull()
                        )
                    }
                }
            }
        }

    }



    /**
     * All four jobs are cancelled so that no general airport collector overwrites the list while
     * Star Alliance airports load.
     */
    fun loadStarAllianceAirports(onlyDomesticFlights: Boolean?) {
        airportListJob?.cancel()
        filteredAirportListJob?.cancel()
        starAllianceAirportLoaderJob?.cancel()
        getAirportListFromDBWithFilterJob?.cancel()
        starAllianceAirportLoaderJob = viewModelScope.launch {
            // collectLatest drops filtering of an older emission when the database emits again.
            loyaltyUseCaseProvider.getAllStarAllianceAirportFromDB().collectLatest { dbResponse ->
                _uiState.update { it.copy(isLoading = false) }
                applyStarAllianceAirports(dbResponse, onlyDomesticFlights)
            }
        }

    }

    /**
     * The stored count is read, incremented and then mirrored into state; a stored 2 becomes 3,
     * and deniedCount becomes 3.
     */
    fun incrementLocationDeniedCount() {
        val currentCount = aiDataStore.locationDeniedCount2
        aiDataStore.locationDeniedCount2 = currentCount + 1
        _uiState.update {
            it.copy(
                deniedCount = aiDataStore.locationDeniedCount2
            )
        }
    }

    fun resetLocationDeniedCount() {
        // Only the stored count is reset; uiState.deniedCount keeps its last value until
        // the next increment.
        aiDataStore.locationDeniedCount2 = 0
    }

    fun postEmailOTP(bodyParams: EncryptedPayload?) {
        viewModelScope.launch {
            // A null body is replaced by an empty payload, so the request is still made. Loading
            // results change nothing. The row and flow keys of a sent OTP are what its validation
            // sends back; the attempt limit arrives as a success with its own code.
            loyaltyUseCaseProvider.postEmailOTP(bodyParams ?: EncryptedPayload("", "", "")).collect { sendOtpResponse ->
                if (sendOtpResponse?.status == Status.SUCCESS) {
                    val data = sendOtpResponse.data
                    _uiState.update {
                        // A limit response leaves sendOtpApiSuccess at the false that sendOtp set,
                        // and keeps the previous row key; on success a missing count is stored as
                        // 0.
                        if (data?.code == "USER_ATTEMPT_LIMIT_EXCEEDED") it.copy(otpExceedMaximum = true)
                        else it.copy(sendOtpApiSuccess = true, otpRowKey = data?.rowKey,
                            otpFlowRegistryKey = data?.flowRegistryKey, otpCount = data?.count ?: 0)
                    }
                } else if (sendOtpResponse?.status == Status.ERROR) {
                    _uiState.update {
                        it.copy(error = sendOtpResponse.message)
                    }
                }
            }
        }
    }

    /**
     * Stores the given airport string as the last search; uiState does not change.
     */
    fun updateFavouriteStatus(it: String) {
        viewModelScope.launch {
            appUseCaseProvider.storeLastSearch(lastSearchAirport = it)
        }
    }

    /**
     * Resetting publicKey means a following sendOtp call alone sends nothing, so
     * callPublicAndSendOtp must fetch the key again. otpCount of -1 differs from the 0 that
     * postEmailOTP stores when a successful response has no count.
     */
    fun clearAllOtpData(){
        _uiState.update {
            it.copy(
                sendOtpApiSuccess = false,
                otpExceedMaximum = false,
                apiMessage = "",
                otpRowKey = null,
                otpFlowRegistryKey = null,
                otpCount = -1,
                publicKey = null
            )
        }

    }

    /**
     * Loading emissions leave the state unchanged.
     */
    fun validateOtp(bodyParams: EncryptedPayload?) {
        viewModelScope.launch {
            // The sheet reads the outcome from apiMessage, and the error codes E001/E002 from error.
            loyaltyUseCaseProvider.validateOtp(bodyParams ?: EncryptedPayload("", "", ""), true).collect { validateResponse ->
                    if (validateResponse?.status == Status.SUCCESS) {
                        _uiState.update {
                            it.copy(apiMessage = "otp_validate_success")
                        }
                    }else if(validateResponse?.status == Status.ERROR){
                        _uiState.update {
                            it.copy(apiMessage = "otp_validate_error", error = validateResponse.message)
                        }
                    }
                }
        }
    }

     fun updateApiMessage(message: String) {
        _uiState.update { it.copy(apiMessage = message) }
    }

    /**
     * sendOtp writes the stripped key through this setter.
     */
    fun updatePublicKey(key: String?) {
        _uiState.update { it.copy(publicKey = key) }
    }

    /**
     * destinationAirportList keeps the plain database list, while overAllAirportList receives the
     * nearby filtering; each database emission repeats both writes.
     */
    fun getAirportListFromDB(
        showOnlyDomesticFlights: Boolean? = false
    ) {
        airportListJob?.cancel()
        filteredAirportListJob?.cancel()
        getAirportListFromDBWithFilterJob?.cancel()
        starAllianceAirportLoaderJob?.cancel()
        // overAllAirportList is first set to the raw list and then replaced by the filtered one, so
        // observers may see both.
        airportListJob = viewModelScope.launch {
            appUseCaseProvider.getAllAirports().collect { airports ->
                val dbResponse = airports.filterNotNull()
                _uiState.update {
                    it.copy(
                        overAllAirportList = dbResponse,
                        destinationAirportList = dbResponse
                    )
                }
                // locationEnabled is read at each emission, so a change takes effect on the next
                // database update.
                val updatedAirportList = getUpdatedAirportListIfLocationEnabled(
                    _uiState.value.locationEnabled,
                    dbResponse
                )
                _uiState.update {
                    it.copy(
                        overAllAirportList = updatedAirportList
                    )
                }
            }
        }
    }

    /**
     * Takes one of two paths. When the origin is the one already filtered, or is blank, it reuses
     * or clears destinationsFilter and reloads through getAirportListFromDBWithFilter, and the
     * callback is not called. When the origin is new, it fetches that origin's destinations,
     * rebuilds the list and then calls onSuccessCallback. For example, with filterAirportCode
     * "DEL", "DEL" reuses the filter, "BOM" fetches again, and "" clears it.
     */
    fun getFilteredAirportListFromDB(
        originAirportCode: String?,
        onSuccessCallback: (StateFlow<CoreUIState>, CoreViewModel, String?) -> Unit,
        showOnlyDomesticFlights: Boolean? = false,
    ) {
        airportListJob?.cancel()
        filteredAirportListJob?.cancel()
        getAirportListFromDBWithFilterJob?.cancel()
        starAllianceAirportLoaderJob?.cancel()
        filteredAirportListJob = viewModelScope.launch {
            if (filterAirportCode == originAirportCode || originAirportCode.isNullOrBlank()) {
                if (originAirportCode.isNullOrBlank()) {
                    destinationsFilter.clear()
                    filterAirportCode = null
                }
                // This only launches its own job and returns, so the list keeps updating under
                // getAirportListFromDBWithFilterJob after this job ends.
                getAirportListFromDBWithFilter(
                    showOnlyDomesticFlights,
                )
            } else {
                // Cleared before the fetch, so an error response, which has no data, leaves the
                // filter empty and the full list is shown.
                destinationsFilter.clear()
                filterAirportCode = null
                appUseCaseProvider.getOriginBasedDestinations(originAirportCode)
                    .collect { response ->
                        if (response.status == Status.LOADING) return@collect
                        // Only the airports that the origin flies to stay; with no known
                        // destination the full list is kept.
                        destinationsFilter.addAll(response.data?.destinationData?.mapNotNull { it.airportCode } ?: listOf())
                        // first() takes a single snapshot, so later database changes do not
                        // refresh this list the way the other loaders' ongoing collections do.
                        val airports = appUseCaseProvider.getAllAirports().first().filterNotNull()
                        val dbResponse = airports.filter { destinationsFilter.contains(it.airportCode) }.ifEmpty { airports }
                        _uiState.update {
                            it.copy(
                                overAllAirportList = dbResponse,
                                destinationAirportList = dbResponse,
                            )
                        }
                        val updatedAirportList = getUpdatedAirportListIfLocationEnabled(
                            _uiState.value.locationEnabled,
                            dbResponse
                        )
                        // Set only after the list is built, so a cancelled fetch leaves it null
                        // and the next call fetches again.
                        filterAirportCode = originAirportCode
                        _uiState.update {
                            it.copy(
                                overAllAirportList = updatedAirportList
                            )
                        }
                        // Called once for each non-loading response, after both state updates.
                        onSuccessCallback.invoke(
                            _uiState,
                            this@CoreViewModel,
                            originAirportCode
                        )
                    }
            }
        }
    }

    /**
     * Not held in any job handle, so the airport loaders do not cancel it; an origin without a
     * code is looked up with an empty string.
     */
    fun getOriginBasedDestinations(
        originAirportDetails: AirportDetails,
        destinationAirportCode: String?,
        onSuccessCallback: (AirportDetails?, Boolean, Boolean?) -> Unit
    ) {
        viewModelScope.launch {
            destinationsFilter.clear()
            filterAirportCode = null
            // The pickers read (origin, still loading, destination unavailable) from the callback.
            appUseCaseProvider.getOriginBasedDestinations(originAirportDetails.airportCode ?: "")
                .collect(OriginBasedDestinationsCollector(onSuccessCallback, this@CoreViewModel, originAirportDetails, destinationAirportCode))
        }
    }

    /**
     * Does not cancel filteredAirportListJob, because getFilteredAirportListFromDB calls it from
     * inside that job. destinationsFilter is read at each emission, so a later change to it
     * applies to the next database update.
     */
    private suspend fun getAirportListFromDBWithFilter(showOnlyDomesticFlights: Boolean?) {
        airportListJob?.cancel()
        getAirportListFromDBWithFilterJob?.cancel()
        starAllianceAirportLoaderJob?.cancel()
        getAirportListFromDBWithFilterJob = viewModelScope.launch {
            appUseCaseProvider.getAllAirports().collect { airports ->
                // The origin's destinations stay when any is known; else all airports do.
                val all = airports.filterNotNull()
                val dbResponse = all.filter { destinationsFilter.contains(it.airportCode) }.ifEmpty { all }
                val updatedAirportList = getUpdatedAirportListIfLocationEnabled(
                    _uiState.value.locationEnabled,
                    dbResponse
                )
                _uiState.update {
                    it.copy(overAllAirportList = updatedAirportList)
                }
            }
        }
    }

    /**
     * filterNearbyAirports runs on the IO dispatcher; if it returns null, the input list is
     * returned unchanged.
     */
    private suspend fun getUpdatedAirportListIfLocationEnabled(
        locationEnabled: Boolean,
        airportList: List<AirportDetails>
    ): List<AirportDetails> {
        if (!locationEnabled || currentLocation == null) {
            return airportList
        }
        val updatedAirportList =
            withContext(Dispatchers.IO) {
                appUseCaseProvider.filterNearbyAirports(
                    airportList,
                    currentLocation!!
                )?.filterNotNull() ?: airportList
            }
        return updatedAirportList
    }


}
