package app.repository

import androidx.fragment.app.FragmentActivity
import com.solvotia.airindia.ui.core.data.models.AppVersionResponse
import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse
import com.solvotia.airindia.ui.core.data.models.RegisterDeviceResponse
import com.solvotia.airindia.ui.core.data.models.WhatsNewInResponse
import com.solvotia.airindia.ui.core.data.models.codeshare.CodeShareListResponse
import com.solvotia.airindia.ui.core.data.models.codeshare.CodeSharingRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.FareCalendarRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.PopularDestinationFareRequest
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.PopularDestinationFareResponse
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse
import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails
import kotlinx.coroutines.flow.Flow

/**
 * App-wide data: remote flags, app version and CMS content, keys, airports and fares. Implemented
 * by AppRepositoryImpl.
 */
interface AppRepository {
    suspend fun deleteFileFromDb(path: String)
    suspend fun insertFileToDb(path: String)
    suspend fun isFileInDb(path: String): Boolean
    fun isInAppReviewEnabled(): Boolean
    fun isSslPinningEnabled(): Boolean
    fun updateCabinUpgradeVouchersFlag()
    fun syncLoyaltyVouchersFlag()
    fun requestAppReview(fragmentActivity: FragmentActivity, onSuccess: () -> Unit)
    fun syncVoucherDowntimeText()
    fun syncTravelVouchersFlag()
    fun fetchAppVersion(): Flow<Resource<AppVersionResponse>>
    fun fetchAppConfig(): Flow<Resource<WhatsNewInResponse>>
    fun fetchFlightStatus(flightNumber: String?, departureCode: String?, date: String?, airlineCode: String?): Flow<Resource<RegisterDeviceResponse>>
    fun fetchCountryCodes(): Flow<Resource<TokenResponse>>
    fun fetchCodeSharingFlights(codeSharingRequest: CodeSharingRequest): Flow<Resource<CodeShareListResponse>>
    suspend fun getAirportNameFromAirportCode(airportCode: String?): String
    suspend fun getAirportCityNameFromAirportCode(airportCode: String?): String
    suspend fun getCountryNameByCountryCode(countryCode: String): String
    suspend fun insertAirports(airports: ArrayList<AirportDetails>)
    suspend fun fetchAirportDataFromServer()
    fun getPopularDestinationFares(request: PopularDestinationFareRequest): Flow<Resource<PopularDestinationFareResponse>>
    fun getFareCalendar(request: FareCalendarRequest): Flow<Resource<FareCalendarResponse>>
    fun observeAllAirports(): Flow<Resource<OCPKeyResponse>>
    suspend fun getCountryNamesAirportDB(): Flow<List<CountryDetails>>
    fun getAirportsPagedData(): Flow<List<AirportDetails>>
    fun observeCountryDetails(codes: List<String>): Flow<List<AirportDetails>>
    suspend fun findCountryByCode(code: String): AirportDetails?
    suspend fun findAirportByCode(code: String): AirportDetails?
    fun observeAirportDetails(code: String): Flow<AirportDetails?>
    fun observeAirportByCode(code: String): Flow<AirportDetails?>
    suspend fun isGoogleWalletCapable(): Boolean
    suspend fun updateFavouriteStatus(code: String)
    suspend fun queryAirports(): List<String>
    fun observeAirportFlow(airportCode: String): Flow<Resource<OriginBasedDestinations>?>
    fun observeAirportList(): Flow<Resource<OCPKeyResponse>>
    fun fetchOriginDestinations(): Flow<Resource<OCPKeyResponse>>
}
