package com.solvotia.airindia.ui.core.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.data.models.OtpPhoneInfo
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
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
import kotlinx.coroutines.flow.update
import location.LocationClient
import usecase.AppUseCaseProvider
import com.google.gson.Gson as i_2

class CoreViewModel(
    private val appUseCaseProvider: AppUseCaseProvider,
    private val aiDataStore: PreferenceStore,
    private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider
) : ViewModel() {

    private val _uiState = MutableStateFlow(CoreUIState())
    val uiState: StateFlow<CoreUIState> = _uiState

    private var airportListJob: Job? = null
    private var filteredAirportListJob: Job? = null
    private var getAirportListFromDBWithFilterJob: Job? = null
    private var starAllianceAirportLoaderJob: Job? = null
    var filterAirportCode: String? = null
    private val destinationsFilter: ArrayList<String> = ArrayList()
    private var currentLocation: Location? = null

    fun clearError(error: String?) {
        _uiState.update { it.copy(errorMessage = error) }
    }

    fun callPublicAndSendOtp(
        otp: OtpPhoneInfo
    ) {
        viewModelScope.launch {
            // Every emission first clears publicKey and sets loading, so a stale key never
            // survives into a new request; the status branches then settle loading.
            loyaltyUseCaseProvider.getPublicKey().collect { apiResult: ApiResult<PublicKeyResponse> ->
                _uiState.update { it.copy(publicKey = null, loading = true) }
                when (apiResult) {
                    is ApiResult.Success -> {
                        // The key must be in uiState before sendOtp runs, because sendOtp reads it
                        // from there rather than taking it as a parameter.
                        _uiState.update {
                            it.copy(publicKey = apiResult.data.data, loading = false)
                        }
                        sendOtp(otp)
                    }

                    is ApiResult.Error -> {
                        _uiState.update { it.copy(loading = false) }
                    }

                    ApiResult.Loading -> {
                        _uiState.update { it.copy(loading = true) }
                    }
                }
            }
        }
    }

    fun sendOtp(phoneInfo: OtpPhoneInfo) {
        // Resetting both flags to false first lets observers see a fresh true after this send; a
        // StateFlow does not emit a value equal to the current one.
        clearSendOtpApi(false)
        clearExceedOtp(false)

        val gson = i_2()
        // With an empty phone number nothing is posted, and the flags stay false.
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
            val mJsonStringOtpData = gson.l(mOtpData).h()

            // Strip the PEM armour so only the base64 key body is kept
            val strippedPublicKey = _uiState.value.publicKey?.replace("-----BEGIN PUBLIC KEY-----", "")
                ?.replace("-----END PUBLIC KEY-----", "")?.replace("\n", "").toString()
            // The stripped key replaces the stored one, so the END check below passes only after
            // stripping has run.
            if (strippedPublicKey.isNotEmpty()) {
                updatePublicKey(strippedPublicKey)
            }

            if (_uiState.value.publicKey != null && !_uiState.value.publicKey.toString().contains(
                    "-----END PUBLIC KEY-----",
                    ignoreCase = false
                )) {

                // If otpPayloadFormatter returns null, no request is posted.
                _uiState.value.publicKey?.let { key ->
                    otpPayloadFormatter(key, mJsonStringOtpData.toString())
                }?.let { postEmailOTP(it) }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLocationSpecificAirportList(
        context: Context,
        locationClient: LocationClient,
        isLocationEnabled: Boolean
    ) {
        if (context.isGooglePlayServicesAvailable()) {
            viewModelScope.launch(Dispatchers.Default) {
                // The location is stored before loading because
                // getUpdatedAirportListIfLocationEnabled reads currentLocation. This load uses the
                // default false and returns the full list; later calls that pass true apply the
                // nearby filter.
                currentLocation = if (isLocationEnabled) locationClient.getCurrentLocation() else null
                getAirportListFromDB()
            }
        } else {
            _uiState.update {
                it.copy(
                    errorMessage = "Failed to retrieve location information. Please try again."
                )
            }
        }
    }

    fun callValidateOTP(flowRegistryParam: String?, rowKey: String?, otp: String, keysBody: String, flowType: String){
        val payload = OtpValidationRequest(otp, rowKey, flowType, flowRegistryParam)
        val jsonStrPayload = i_2().l(payload).h().toString()
        // A null formatter result means validateOtp is never called.
        otpPayloadFormatter(keysBody, jsonStrPayload)?.let { validateOtp(it) }
    }

    fun clearExceedOtp(clearFlag: Boolean) {
        _uiState.update {
            it.copy(
                exceedOtpError = clearFlag
            )
        }
    }

    fun clearSendOtpApi(clearFlag: Boolean) {
        _uiState.update {
            it.copy(
                sendOtpApi = clearFlag
            )
        }
    }

    fun searchAirport(searchKeyWord: String) {
        // The search always runs over overAllAirportList, not the last result, so narrowing and
        // widening a keyword both start from the full list.
        getAirportFilterAndSortList().invoke(
            searchKeyWord,
            _uiState.value.overAllAirportList
        ) { filteredAirport ->
            _uiState.update {
                it.copy(selectAirport = filteredAirport)
            }
        }
    }

    fun getAllCountry() {
        // The countries are fetched only while the list is null or empty; a failed call leaves it
        // empty, so the next call retries.
        if (_uiState.value.countryList.isNullOrEmpty()) {
            viewModelScope.launch {
                loyaltyUseCaseProvider.getAllCountries().collect { countryListResponse ->
                    if (countryListResponse is ApiResult.Success) {
                        _uiState.update {
                            it.copy(
                                countryList = countryListResponse.data.data?.records
                            )
                        }
                    }

                }
            }
        }

    }

    /**
     * This uses the same country endpoint as getAllCountry but fills nationalityList, so each list
     * is cached separately.
     */
    fun getAllNationality() {
        if (_uiState.value.nationalityList.isNullOrEmpty()) {
            viewModelScope.launch {
                loyaltyUseCaseProvider.getAllCountries().collect { countryListResponse ->
                    if (countryListResponse is ApiResult.Success) {
                        _uiState.update {
                            it.copy(
                                nationalityList = countryListResponse.data.data?.records
                            )
                        }
                    }

                }
            }
        }

    }



    fun loadStarAllianceAirports(onlyDomesticFlights: Boolean?) {
        // All loader jobs are cancelled so that only one collector writes the airport lists;
        // otherwise an older flow emitting late would overwrite newer results.
        airportListJob?.cancel()
        filteredAirportListJob?.cancel()
        starAllianceAirportLoaderJob?.cancel()
        getAirportListFromDBWithFilterJob?.cancel()
        starAllianceAirportLoaderJob = viewModelScope.launch {
            // collectLatest drops filtering of an older emission when the database emits again.
            // This loader writes companyList, not selectAirport.
            loyaltyUseCaseProvider.getAllStarAllianceAirportFromDB().collectLatest { dbResponse ->
                _uiState.update {
                    it.copy(
                        isAirportLoading = false, overAllAirportList = dbResponse,
                        updatedOriginAirportList = dbResponse
                    )
                }
                val updatedAirportList = getUpdatedAirportListIfLocationEnabled(
                    onlyDomesticFlights == true,
                    dbResponse
                )
                _uiState.update {
                    it.copy(companyList = updatedAirportList)
                }
            }
        }

    }

    fun incrementLocationDeniedCount() {
        // The count is kept in the store and uiState mirrors the value read back from it.
        val currentCount = aiDataStore.locationDeniedCount2
        aiDataStore.locationDeniedCount2 = currentCount + 1
        _uiState.update {
            it.copy(
                locationDeniedCount = aiDataStore.locationDeniedCount2
            )
        }
    }

    fun resetLocationDeniedCount() {
        // Only the stored count is reset; uiState.locationDeniedCount keeps its last value until
        // the next increment.
        aiDataStore.locationDeniedCount2 = 0
    }

    fun postEmailOTP(bodyParams: EncryptedPayload?) {
        viewModelScope.launch {
            // A null body is replaced by an empty payload, so the request is still made. Loading
            // results change nothing.
            loyaltyUseCaseProvider.sendOtp(bodyParams ?: EncryptedPayload("", "", "")).collect { sendOtpResponse ->
                if (sendOtpResponse is ApiResult.Success) {
                    _uiState.update {
                        it.copy(sendOtpApi = true)
                    }
                } else if (sendOtpResponse is ApiResult.Error) {
                    _uiState.update {
                        it.copy(exceedOtpError = true)
                    }
                }
            }
        }
    }

    fun updateFavouriteStatus(it: String) {
        viewModelScope.launch {
            appUseCaseProvider.storeLastSearch(lastSearch = it)
        }
    }

    /**
     * publicKey is cleared so the next callPublicAndSendOtp starts from a freshly fetched key.
     */
    fun clearAllOtpData(){
        _uiState.update {
            it.copy(
                sendOtpApi = false,
                exceedOtpError = false,
                apiMessage = "",
                otpSuccessCallApi = null,
                qrCodeToken = null,
                isAlreadyYourMedallionError = false,
                isException = -1,
                publicKey = null
            )
        }

    }

    fun validateOtp(bodyParams: EncryptedPayload?) {
        viewModelScope.launch {
            loyaltyUseCaseProvider.validateOtp(bodyParams ?: EncryptedPayload("", "", ""), tkn = true).collect { validateResponse ->
                    if (validateResponse is ApiResult.Success) {
                        _uiState.update {
                            it.copy(otpSuccessCallApi = validateResponse.data)
                        }
                    }else if(validateResponse is ApiResult.Error){
                        _uiState.update {
                            it.copy(exceedOtpError = true)
                        }
                    }
                }
        }
    }

     fun updateApiMessage(message: String) {
        _uiState.update { it.copy(apiMessage = message) }
    }

    fun updatePublicKey(key: String?) {
        _uiState.update { it.copy(publicKey = key) }
    }

    fun getAirportListFromDB(
        showOnlyDomesticFlights: Boolean? = false
    ) {
        airportListJob?.cancel()
        filteredAirportListJob?.cancel()
        getAirportListFromDBWithFilterJob?.cancel()
        starAllianceAirportLoaderJob?.cancel()
        // selectAirport is first set to the raw list and then replaced by the filtered one, so
        // observers may see both.
        airportListJob = viewModelScope.launch {
            appUseCaseProvider.getAllAirports().collect { dbResponse ->
                _uiState.update {
                    it.copy(
                        overAllAirportList = dbResponse,
                        updatedOriginAirportList = dbResponse,
                        selectAirport = dbResponse
                    )
                }
                val updatedAirportList = getUpdatedAirportListIfLocationEnabled(
                    showOnlyDomesticFlights == true,
                    dbResponse
                )
                _uiState.update {
                    it.copy(
                        selectAirport = updatedAirportList
                    )
                }
            }
        }
    }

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
            // If the origin is blank or matches the last filtered origin, all airports are
            // reloaded instead of fetching destinations again.
            if (filterAirportCode == originAirportCode || originAirportCode.isNullOrBlank()) {
                getAirportListFromDBWithFilter(
                    showOnlyDomesticFlights,
                )
            } else {
                destinationsFilter.clear()
                // Cleared before fetching and set again only after the first emission, so an
                // interrupted load is never treated as the current filter.
                filterAirportCode = null
                appUseCaseProvider.getOriginBasedDestinations(originAirportCode)
                    .collect { dbResponse ->
                        _uiState.update {
                            it.copy(
                                selectAirport = dbResponse,
                                updatedOriginAirportList = dbResponse,
                            )
                        }
                        val updatedAirportList = getUpdatedAirportListIfLocationEnabled(
                            showOnlyDomesticFlights == true,
                            dbResponse
                        )
                        filterAirportCode = originAirportCode
                        _uiState.update {
                            it.copy(
                                selectAirport = updatedAirportList
                            )
                        }
                        // The callback runs on every emission, after the filtered list is in
                        // uiState.
                        onSuccessCallback.invoke(
                            _uiState,
                            this@CoreViewModel,
                            originAirportCode
                        )
                    }
            }
        }
    }

    fun getOriginBasedDestinations(
        originAirportDetails: AirportDetails,
        destinationAirportCode: String?,
        onSuccessCallback: (StateFlow<CoreUIState>, CoreViewModel, AirportDetails) -> Unit
    ) {
        viewModelScope.launch {
            // Null airport codes are added as empty strings.
            destinationsFilter.clear()
            filterAirportCode = null
            appUseCaseProvider.getOriginBasedDestinations(originAirportDetails.airportCode)
                .collect { dbResponse ->
                    dbResponse.forEach { destinations ->
                        destinationsFilter.add(destinations.airportCode ?: "")
                    }
                    _uiState.update { it.copy(selectAirport = dbResponse) }
                    // true is always passed here, so destinations are narrowed to nearby airports
                    // whenever a location is stored.
                    val updatedAirportList = getUpdatedAirportListIfLocationEnabled(
                        true,
                        dbResponse
                    )
                    _uiState.update {
                        it.copy(
                            selectAirport = updatedAirportList
                        )
                    }
                    onSuccessCallback.invoke(
                        _uiState,
                        this@CoreViewModel,
                        originAirportDetails
                    )
                }
        }
    }

    /**
     * filteredAirportListJob is left running because that is the job calling this function.
     */
    private suspend fun getAirportListFromDBWithFilter(showOnlyDomesticFlights: Boolean?) {
        airportListJob?.cancel()
        getAirportListFromDBWithFilterJob?.cancel()
        starAllianceAirportLoaderJob?.cancel()
        getAirportListFromDBWithFilterJob = viewModelScope.launch {
            appUseCaseProvider.getAllAirports().collect { dbResponse ->
                val updatedAirportList = getUpdatedAirportListIfLocationEnabled(
                    showOnlyDomesticFlights == true,
                    dbResponse
                )
                _uiState.update {
                    it.copy(selectAirport = updatedAirportList)
                }
            }
        }
    }

    /**
     * The list is returned unchanged unless the flag is true and a location is stored. Filtering
     * runs on the IO dispatcher.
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
                )
            }
        return updatedAirportList
    }


}
