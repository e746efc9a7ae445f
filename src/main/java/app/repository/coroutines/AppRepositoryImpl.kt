/*
 * Implements AppRepository by sending each call to a DAO, a remote service helper, Firebase Remote
 * Config or the PreferenceStore. Network calls are wrapped in networkBoundResource and moved to
 * Dispatchers.IO with flowOn, while one-shot database calls switch to IO with withContext.
 * Remote-config getters either read a flag directly or copy a value into the PreferenceStore for
 * later reads. Helper objects are built with the repository or a flow scope as an argument. The
 * airport sync goes from fetchAirportDataFromServer through AirportDataCollector, which writes
 * back through airportDao and dataStore.
 */
package app.repository.coroutines

import app.parcel.WalletClient
import androidx.fragment.app.FragmentActivity
import app.flight.api.BookFlightApi
import com.solvotia.airindia.ui.core.data.models.aiDownloader.AIFile
import com.solvotia.airindia.ui.core.data.models.codeshare.CodeSharingRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.FareCalendarRequest
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.PopularDestinationFareRequest
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.remote.APIKeyService
import com.solvotia.airindia.ui.core.data.remote.AppApiService
import com.solvotia.airindia.ui.core.data.remote.AppVersionService
import com.solvotia.airindia.ui.core.data.remote.CountryCodeAPIService
import com.solvotia.airindia.ui.core.data.remote.FareCalenderApiService
import com.solvotia.airindia.ui.core.data.remote.LoyaltyApiKeyService
import com.solvotia.airindia.ui.core.data.remote.OcpApiService
import com.solvotia.airindia.ui.core.data.remote.OriginBasedDestinationsService
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.airport.dao.AIFileDao
import app.airport.dao.AirportDao
import app.airport.dao.OriginBasedDestinationsDao
import app.datastore.PreferenceStore
import app.repository.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.first
import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Constructor properties are public because helpers such as AirportDataCollector receive this
 * repository and use its dataStore and airportDao directly.
 */
class AppRepositoryImpl(
    val aiFilesDao: AIFileDao,
    val airportDao: AirportDao,
    val originBasedDestinationsDao: OriginBasedDestinationsDao,
    val apiKeyService: APIKeyService,
    val appApiService: AppApiService,
    val appVersionService: AppVersionService,
    val countryCodeAPIService: CountryCodeAPIService,
    val fareCalendarApiService: FareCalenderApiService,
    val loyaltyApiKeyService: LoyaltyApiKeyService,
    val ocpApiService: OcpApiService,
    val originBasedDestinationsService: OriginBasedDestinationsService,
    val dataStore: PreferenceStore,
    val bookFlightApiService: BookFlightApi,
    val flightApiService: FlightStatusApiServices,
    val walletClient: WalletClient,
    val remoteConfig: FirebaseRemoteConfig,
) : AppRepository {
    override suspend fun deleteFileFromDb(path: String) {
        withContext(Dispatchers.IO) {
            aiFilesDao.deleteByPath(path)
        }
    }

    override suspend fun insertFileToDb(path: String) {
        withContext(Dispatchers.IO) {
            aiFilesDao.insert(AIFile(filePath = path))
        }
    }

    override suspend fun isFileInDb(path: String): Boolean {
        return withContext(Dispatchers.IO) { aiFilesDao.exists(path) }
    }

    /**
     * Any exception from Remote Config is reported as false, so the review prompt stays off when
     * the flag cannot be read.
     */
    override fun isInAppReviewEnabled(): Boolean {
        return try {
            val value = remoteConfig.getBoolean("enable_in_app_review")
            value
        } catch (_: Exception) {
            false
        }
    }

    override fun isSslPinningEnabled(): Boolean {
        return try {
            remoteConfig.getBoolean("enable_ssl_pinning")
        } catch (_: Exception) {
            false
        }
    }

    /**
     * This method has no try/catch, unlike the two checks above, so a Remote Config exception
     * reaches the caller and the stored flag is left as it was.
     */
    override fun updateCabinUpgradeVouchersFlag() {
        dataStore.cabinUpgradeVouchersEnabled =
                remoteConfig.getBoolean("enable_cabin_upgrade_vouchers")
    }

    override fun syncLoyaltyVouchersFlag() {
        dataStore.loyaltyVouchersEnabled =
                remoteConfig.getBoolean("enable_loyalty_vouchers")
    }

    override fun requestAppReview(fragmentActivity: FragmentActivity, onSuccess: () -> Unit) {
        AIUtils.requestAppReview(fragmentActivity, onSuccess)
    }

    /**
     * The string is stored exactly as Remote Config returns it, and the caller sees any exception.
     */
    override fun syncVoucherDowntimeText() {
        dataStore.voucherDowntimeText =
                remoteConfig.getString("voucher_downtime_text")
    }

    override fun syncTravelVouchersFlag() {
        dataStore.travelVouchersEnabled =
                remoteConfig.getBoolean("enable_travel_vouchers")
    }

    /**
     * flowOn moves only the upstream networkBoundResource work to IO. The collector keeps its own
     * context.
     */
    override fun fetchAppVersion() =
            networkBoundResource {
                            GetLatestAppVersionLambda(
                                    this,
                                    "android",
                                    "6073"
                            )()
                    }
                    .flowOn(Dispatchers.IO)

    override fun fetchAppConfig() =
            networkBoundResource { WhatsNewFetch(this).fetch() }.flowOn(Dispatchers.IO)

    override fun fetchFlightStatus(
            flightNumber: String?,
            departureCode: String?,
            date: String?,
            airlineCode: String?
    ) =
            networkBoundResource {
                            RegisterDeviceCall(
                                    this,
                                    airlineCode,
                                    "android",
                                    flightNumber,
                                    departureCode,
                                    date
                            ).registerDevice()
                    }
                    .flowOn(Dispatchers.IO)

    override fun fetchCountryCodes(): Flow<Resource<TokenResponse>> {
        return networkBoundResource { GetJwtTokenLambda(this)() }.flowOn(Dispatchers.IO)
    }

    override fun fetchCodeSharingFlights(codeSharingRequest: CodeSharingRequest) =
            networkBoundResource {
                            // The request object is serialised to JSON and then URL-encoded before
                            // CodeShareListFetcher receives it.
                            CodeShareListFetcher(this, AIUtils.encodeUrl(AIUtils.toJson(codeSharingRequest)))()
                    }
                    .flowOn(Dispatchers.IO)

    override suspend fun getAirportNameFromAirportCode(airportCode: String?): String =
            withContext(Dispatchers.IO) { airportDao.getGroupCode(airportCode) }

    override suspend fun getAirportCityNameFromAirportCode(airportCode: String?): String =
            withContext(Dispatchers.IO) { airportDao.getAirportCity(airportCode) }

    override suspend fun getCountryNameByCountryCode(countryCode: String): String =
            withContext(Dispatchers.IO) { airportDao.getPortraitImageUrl(countryCode) }

    /**
     * This method does not switch dispatcher, so the DAO update runs in the caller's coroutine
     * context.
     */
    override suspend fun insertAirports(airports: ArrayList<AirportDetails>) {
        airportDao.updateAll(airports)
    }

    /**
     * collect suspends until the resource flow completes, and every emission is handed to
     * AirportDataCollector.emit on the IO dispatcher.
     */
    override suspend fun fetchAirportDataFromServer() {
        withContext(Dispatchers.IO) {
            val flow = networkBoundResource { bookFlightApiService.getAirports() }

            flow.collect(AirportDataCollector(this@AppRepositoryImpl))
        }
    }

    override fun getPopularDestinationFares(request: PopularDestinationFareRequest) =
            networkBoundResource { PopularDestinationFareFetch(this, request).fetch() }.flowOn(Dispatchers.IO)

    override fun getFareCalendar(request: FareCalendarRequest) =
            networkBoundResource { FareCalendarFetcher(this, request)() }.flowOn(Dispatchers.IO)

    override fun observeAllAirports(): Flow<Resource<OCPKeyResponse>> {
        // Inside the flow builder, this is the FlowCollector, so the repository is named with
        // this@AppRepositoryImpl and the collector is passed to invoke. No flowOn is applied, so
        // the flow runs in the collector's context.
        return flow { GetLoyaltyOcpKeyLambda(this@AppRepositoryImpl).invoke(this) }
    }

    override suspend fun getCountryNamesAirportDB(): Flow<List<CountryDetails>> {
        // withContext covers only obtaining the Flow object, and collecting it later happens in
        // the collector's context.
        return withContext(Dispatchers.IO) { airportDao.observePopular() }
    }

    override fun getAirportsPagedData() = AirportListFlow(airportDao.observeAll())

    override fun observeCountryDetails(codes: List<String>): Flow<List<AirportDetails>> {
        return airportDao.observeByCodes(codes)
    }

    override suspend fun findCountryByCode(code: String): AirportDetails? {
        // Takes only the first list that observeAll emits and returns the first airport whose
        // countryCode matches. It returns null if none matches.
        return withContext(Dispatchers.IO) { airportDao.observeAll().first().firstOrNull { it.countryCode == code } }
    }

    override suspend fun findAirportByCode(code: String): AirportDetails? {
        // first() suspends until the DAO flow emits once and returns that value, which may be
        // null.
        return withContext(Dispatchers.IO) { airportDao.observeAirport(code).first() }
    }

    override fun observeAirportDetails(code: String): Flow<AirportDetails?> {
        // channelFlow gives AirportImageUpdate a ProducerScope, so it can send values from its own
        // coroutines. The repository is passed explicitly because this refers to that scope.
        return channelFlow { AirportImageUpdate(this@AppRepositoryImpl, code).invoke(this) }
    }

    override fun observeAirportByCode(code: String): Flow<AirportDetails?> {
        return airportDao.observeAirport(code).flowOn(Dispatchers.IO)
    }

    override suspend fun isGoogleWalletCapable(): Boolean {
        return withContext(Dispatchers.IO) {
            // The wallet task is awaited. Only a result equal to 0 gives true, and a failed task
            // or any other exception gives false.
            try {
                val task = walletClient.requestPaymentInfo()
                val status = task.await()
                val status1 = status == 0
                status1
            } catch (_: Exception) {
                false
            }
        }
    }

    override suspend fun updateFavouriteStatus(code: String) {
        // The favourite status is handled as airportDao.deleteByCode for the given code on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            airportDao.deleteByCode(code)
        }
    }

    override suspend fun queryAirports(): List<String> {
        // This method does not switch dispatcher. AirportDataCollector calls the same DAO query
        // during a sync.
        return airportDao.getPopularAirports()
    }

    override fun observeAirportFlow(airportCode: String) =
            flow { OriginBasedDestinationsFetch(airportCode, this@AppRepositoryImpl).fetch(this) }

    override fun observeAirportList() = flow { GetOcpKeyLambda(this@AppRepositoryImpl).invoke(this) }

    override fun fetchOriginDestinations() =
            networkBoundResource { GetApiKeyLambda(this)() }.flowOn(Dispatchers.IO)
}
