package app.airindia.repository

import android.content.Context
import android.location.Location
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.ui.core.data.models.RegisterDeviceResponse
import com.solvotia.airindia.ui.core.data.models.codeshare.CodeShareListResponse
import com.solvotia.airindia.ui.core.data.models.codeshare.CodeSharingRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.FareCalendarRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.PopularDestinationFareRequest
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.PopularDestinationFareResponse
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.models.VoucherRemoteConfigMessage
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails
import kotlinx.coroutines.flow.Flow

/**
 * The app-wide services that screens and use cases reach through AppUseCase.
 */
interface AirIndiaRepository {
    suspend fun fetchAirportCode(airportName: String?): String
    suspend fun resolveAirportName(airportCode: String?): String
    suspend fun storeLastSearch(lastSearchAirport: String)
    fun getCabinVoucherSteps(): VoucherRemoteConfigMessage.CabinVoucherRedeemSteps?
    fun getTravelVoucherInfo2(): VoucherRemoteConfigMessage.TravelVoucherInfo?
    suspend fun hasPendingOffers(): Boolean
    suspend fun saveUserSession(sessionId: String, cacheDir: String)
    suspend fun loadFareBreakdown(result: String, directory: String): Boolean
    fun getLocalizedString(classType: String): String
    fun isNotificationsEnabled(): Boolean
    suspend fun fetchInitialData(): List<LoungeAirport>
    suspend fun getLandScapeImageFromAirportCode(item: String?): String?
    suspend fun clearDirectory(directory: String)
    suspend fun updateProfile(key: String): AirportDetails?
    fun clearCache()
    suspend fun registerDevice(customerId: String?, deviceToken: String?, deviceId: String?, version: String): Flow<Resource<RegisterDeviceResponse>>
    fun filterNearbyAirports(airports: List<AirportDetails?>?, currentLocation: Location): List<AirportDetails?>?
    fun isDeviceRegistered(): Boolean
    fun getAccessToken(): String
    fun isOfflineMode(): Boolean
    fun isFirstLaunch(): Boolean
    fun setTrackingEnabled(userChoice: Boolean)
    suspend fun getFareCalendarData(request: FareCalendarRequest): Flow<Resource<FareCalendarResponse>>
    suspend fun getJWTToken(): Flow<Resource<TokenResponse>>
    fun buildDeepLink(fileName: String, directory: String): String
    suspend fun getFlightScheduleFilterData(): List<Filters>
    fun launchUrl(context: Context?, url: String?)
    suspend fun clearSessionData()
    suspend fun getOriginBasedDestinations(input: String): Flow<Resource<OriginBasedDestinations>>
    suspend fun getAirportDetails(input: String): Flow<AirportDetails?>
    suspend fun getAllAirports(): Flow<List<AirportDetails?>>
    suspend fun getPopularDestinationFare(request: PopularDestinationFareRequest): Flow<Resource<PopularDestinationFareResponse>>
    suspend fun findAirport(airportCode: String): Flow<AirportDetails?>
    suspend fun fetchCodeShares(bodyObj: CodeSharingRequest): Flow<Resource<CodeShareListResponse>>
    suspend fun saveRecentAirports(recentAirports: ArrayList<AirportDetails>)
    suspend fun loadTripData(): List<String>
    suspend fun getDataForList(items: List<String>): Flow<List<AirportDetails>>
    suspend fun translateText(word: String): String
    fun formatCurrency(classType: String): String
    fun isVoucherEnabled(): Boolean
    fun refreshVoucherServiceInfo()
    suspend fun fetchCountries(): Flow<List<CountryDetails>>
}
