/*
 * Backs the onboarding screens: it holds a UI state whose route callers set, and it writes a few
 * preference values such as the location-denied count, the what's-new version and the onboarded
 * flag. It also seeds local stores from bundled JSON assets for airports, cabin classes and
 * countries. Each seeding method reads the asset as text through the private AssetManager
 * extension, parses it with Gson, maps it and passes the result to a provider. Exceptions are
 * caught and printed, so callers never see a failure.
 */
package com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels

import android.content.Context
import android.content.res.AssetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookflight.domain.BookFlightContract
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.flight.bookingcompare.toClassTypes
import app.onboarding.OnBoardingUseCase
import com.solvotia.airindia.ui.core.data.models.airportDataResponse.AirportResponseDTO
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.getAppVersionCode
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassTypeResponse
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.onboarding.presentation.OnBoardingRoute
import com.solvotia.airindia.ui.features.onboarding.presentation.OnBoardingUiState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnBoardingViewModel(
    private val onBoardingUseCase: OnBoardingUseCase,
    private val bookFlightUseCaseProvider: BookFlightContract,
    private val appUseCaseProvider: AirIndiaRepository,
    private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
    private val aiDataStore: PreferenceStore
) : ViewModel() {
    /**
     * Mutable backing state changed only inside this class; callers get the read-only view through
     * getUiState.
     */
    private var _uiState: MutableStateFlow<OnBoardingUiState> = MutableStateFlow(OnBoardingUiState())
    private val uiState: StateFlow<OnBoardingUiState> = _uiState

    fun getUiState(): StateFlow<OnBoardingUiState> = uiState

    fun incrementLocationDeniedCount() {
        // Reads the stored count and writes it back plus one, so a stored 2 becomes 3;
        // resetLocationDeniedCount sets it back to 0.
        aiDataStore.setLocationDeniedCount((aiDataStore.getLocationDeniedCount2()) + 1)
    }

    fun initWhatsNewScreenPrefs() {
        // Records the running app's version code as the version for which the what's-new screen
        // was shown.
        aiDataStore.whatsNewShowedAppVersion = getAppVersionCode()
    }

    fun setSelectedRouteAndData(onBoardingRoute: OnBoardingRoute) {
        // update applies the copy to the latest value, replacing only route and keeping every
        // other field.
        _uiState.update{
            it.copy(
                route = onBoardingRoute
            )
        }
    }

    fun setUserOnBoarded(isUserOnBoarded: Boolean) {
        onBoardingUseCase.onBoardingRepository.setUserOnBoarded(isUserOnBoarded)
    }

    suspend fun insertBundleDataToAirportDb(context: Context) {
        // Because the work is launched in viewModelScope, this suspend function returns once the
        // coroutine starts, not when saving finishes, and the work is cancelled with the
        // ViewModel.
        viewModelScope.launch {
            try {
                val airportList = arrayListOf<AirportDetails>()
                // Open and read the JSON file from assets
                val jsonString = context.assets.readFile("airport_data.json")
                val airportDataList = Gson().fromJson(jsonString, AirportResponseDTO::class.java)
                // A missing payload or data list skips seeding with no error.
                airportDataList.responsePayload?.responseData?.let {
                    if (it.isNotEmpty()) {
                        // Null entries and entries with a null or empty code are dropped, so codes
                        // "DEL", "" and null yield one AirportDetails.
                        it
                            .filter { airportData -> !airportData?.airportCode.isNullOrEmpty() }
                            .forEach { airportResponseDTO ->
                                airportResponseDTO?.let {
                                    // The unnamed null arguments are matched to AirportDetails
                                    // parameters by position.
                                    airportList.add(
                                        AirportDetails(
                                            airportCity = airportResponseDTO.airportCity,
                                            airportCode = airportResponseDTO.airportCode ?: "",
                                            countryCode = airportResponseDTO.countryCode,
                                            countryName = airportResponseDTO.countryName,
                                            airportName = airportResponseDTO.airportName,
                                            null,
                                            latitude = airportResponseDTO.latitude,
                                            longitude = airportResponseDTO.longitude,
                                            null,
                                            null,
                                            isPopular = airportResponseDTO.isPopular,
                                            isGroup = airportResponseDTO.isGroup,
                                            groupCode = airportResponseDTO.groupCode
                                        )
                                    )
                                }
                            }
                        // Saves only when at least one airport passed the filter.
                        if (airportList.isNotEmpty()) {
                            appUseCaseProvider.saveRecentAirports(airportList)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Function to read the file from assets
    private fun AssetManager.readFile(fileName: String): String {
        // open throws if the asset is missing, and the caller's try block catches it.
        val inputStream = open(fileName)
        // use closes the reader even when readText throws.
        return inputStream.bufferedReader().use { it.readText() }
    }

    suspend fun insertBundleDataToCabinClassDb(context: Context) {
        try {
            // Open and read the JSON file from assets
            val jsonString = context.assets.readFile("class_type.json")
            // Gson returns null for empty input, and the let below then skips saving.
            val classTypeData = Gson().fromJson(jsonString, ClassTypeResponse::class.java)

            classTypeData?.let { classType ->
                val filghts = classType.responsePayload?.domainValues?.toList()?.toClassTypes()

                // The list is null when the payload or its domainValues is absent, and it is
                // passed on unchanged.
                bookFlightUseCaseProvider.saveClassTypes(filghts)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Runs in the caller's coroutine, so the insert finishes before the function returns.
     */
    suspend fun insertBundleDataToCountry(context: Context){
        try {
            // Open and read the JSON file from assets
            val jsonString = context.assets.readFile("country.json")

            // Parse the JSON string into a list of Country objects using Gson
            val listType = object : TypeToken<List<LoyaltyCountry>>() {}.type
            // Parse the JSON into a list of Country objects
            val country: List<LoyaltyCountry> = Gson().fromJson(jsonString, listType)

            loyaltyUseCaseProvider.insertBundleDataToCountry(country)

        } catch (e: Exception) {
            // Parse or insert errors are printed and swallowed.
            e.printStackTrace()
        }
    }

    fun resetLocationDeniedCount() {
        aiDataStore.setLocationDeniedCount(0)
    }

}
