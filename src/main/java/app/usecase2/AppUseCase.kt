package app.usecase2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.repository.AppRepository
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.FilterTypes
import com.bratano.aicomponents.filter.models.Filters
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.models.OCPKeyResponse
import com.solvotia.airindia.ui.core.data.models.codeshare.CodeSharingRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.FareCalendarRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.PopularDestinationFareRequest
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.PopularDestinationFareResponse
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.location.Coordinate
import com.solvotia.airindia.ui.core.location.findNearestLocation
import com.solvotia.airindia.ui.core.models.VoucherRemoteConfigMessage
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray

/**
 * Implements AirIndiaRepository mostly by passing calls straight to appRepository. Flags and keys
 * are read from and written to aiDataStore, paths are built under application.filesDir, bundled
 * JSON assets are parsed, and remote config values come from firebaseRemoteConfig. Several methods
 * share the path form filesDir/directory/name, so a string recorded by one matches another's
 * lookup only when the same arguments are passed.
 */
class AppUseCase(
    val appRepository: AppRepository,
    val aiDataStore: PreferenceStore,
    val application: Application,
    val firebaseRemoteConfig: FirebaseRemoteConfig
) : AirIndiaRepository {
    override suspend fun fetchAirportCode(airportName: String?): String {
        return appRepository.getAirportNameFromAirportCode(airportName)
    }

    override suspend fun resolveAirportName(airportCode: String?): String {
        return appRepository.getAirportCityNameFromAirportCode(airportCode)
    }

    override suspend fun storeLastSearch(lastSearchAirport: String) {
        appRepository.updateFavouriteStatus(lastSearchAirport)
    }

    override fun getCabinVoucherSteps(): VoucherRemoteConfigMessage.CabinVoucherRedeemSteps? {
        return getVoucherRemoteConfig().cabinVoucherRedeemSteps
    }

    override fun getTravelVoucherInfo2(): VoucherRemoteConfigMessage.TravelVoucherInfo? {
        return getVoucherRemoteConfig().travelVoucherInfo
    }

    override suspend fun hasPendingOffers(): Boolean {
        return appRepository.isGoogleWalletCapable()
    }

    override suspend fun saveUserSession(
        sessionId: String,
        cacheDir: String,
    ) {
        // Plain concatenation with no normalisation. For example, filesDir "/data/x/files",
        // cacheDir "pdf" and sessionId "a.pdf" give "/data/x/files/pdf/a.pdf". A cacheDir that
        // starts or ends with "/" yields a double slash, and that string is different from the one
        // built without it.
        val s =
            application.filesDir.toString() + "/" + cacheDir + "/" + sessionId
        appRepository.insertFileToDb(s)
    }


    /**
     * Checks the same filesDir/directory/result string that saveUserSession records, so the
     * directory and file name must match the ones used when saving.
     */
    override suspend fun loadFareBreakdown(
        result: String,
        directory: String
    ) = appRepository.isFileInDb(application.filesDir.toString() + "/" + directory + "/" + result)


    /**
     * Matching is exact and case-sensitive. "J" gives the business string, while "j", an empty
     * string or any unlisted letter falls through to "-". The cabin names come from the shared
     * application resources, so they follow the current locale.
     */
    override fun getLocalizedString(classType: String): String {

        // Maps a booking class letter to its cabin name
        return when (classType) {
            "A", "E", "N", "R" -> AIApplication.resourses.getString(R.string.premium_economy_class)
            "C", "D", "I", "J", "Z" -> AIApplication.resourses.getString(R.string.business_class)
            "F", "O" -> AIApplication.resourses.getString(R.string.first_class)
            "B", "G", "H", "K", "L", "M", "P", "Q", "S", "T", "U", "V", "W", "X", "Y" ->
                AIApplication.resourses.getString(R.string.economy_class)
            else -> {
                "-"
            }
        }

    }

    override fun isNotificationsEnabled(): Boolean {
        return aiDataStore.cabinUpgradeVouchersEnabled
    }

    /**
     * The whole asset is read on the IO dispatcher. The parameterized TypeToken makes Gson build
     * LoungeAirport elements instead of generic maps. A missing asset or malformed JSON throws out
     * of this suspend call to the caller.
     */
    override suspend fun fetchInitialData(): List<LoungeAirport> {
        return withContext(Dispatchers.IO) {
            val text = application.assets.open("star_alliance_airports.json").use {
                InputStreamReader(it).readText()
            }
            Gson().fromJson<List<LoungeAirport>>(
                text,
                TypeToken.getParameterized(List::class.java, LoungeAirport::class.java).type
            )
        }
    }

    /**
     * A null code returns null without touching the repository. The flow's first emission is used
     * and collection then stops, so later updates are ignored.
     */
    override suspend fun getLandScapeImageFromAirportCode(item: String?): String? {
        var cityImageUrl: String? = null
        cityImageUrl = if (item != null) {
            // Only the first emission is read; a failed image fetch with no stored image emits
            // nothing, which gives no image. The leading slash is stripped, e.g. "/img/a.jpg"
            // becomes "img/a.jpg".
            appRepository.observeAirportDetails(item).firstOrNull()?.let {
                AIUtils.getImageUrl(it.landscapeImgUrl?.removePrefix("/"))
            }

        } else {
            null
        }
        return cityImageUrl
    }

    /**
     * Parses the raw JSON that refreshVoucherServiceInfo stored, with a new parse on every call.
     * So each of getCabinVoucherSteps and getTravelVoucherInfo2 parses again. Malformed JSON or
     * any other exception gives a default-constructed message, and its fields are what those
     * getters then return.
     */
    fun getVoucherRemoteConfig(): VoucherRemoteConfigMessage {
        try {
            val gson = Gson()
            return gson.fromJson(aiDataStore.voucherServiceInfo, VoucherRemoteConfigMessage::class.java)
        } catch (e: Exception) {
            return VoucherRemoteConfigMessage()
        }
    }

    /**
     * Removes the repository entry for the path saveUserSession builds. No file on disk is deleted
     * here.
     */
    suspend fun clearFile(
        sessionId: String,
        cacheDir: String
    ) {
        val s =
            application.filesDir.toString() + "/" + cacheDir + "/" + sessionId
        appRepository.deleteFileFromDb(s)
    }

    /**
     * Empties the directory but keeps the directory itself. A missing path, a plain file, or a
     * null listFiles result (an I/O error) returns without doing anything.
     */
    override suspend fun clearDirectory(directory: String) {
        withContext(Dispatchers.IO) {
            val file = File(application.filesDir.toString() + "/" + directory)
            if (!file.exists() || !file.isDirectory) {
                return@withContext
            }
            val files = file.listFiles() ?: return@withContext
            // Each subdirectory is emptied first and then deleted. File.delete fails on a
            // non-empty directory, so this order is what lets nested folders go. Delete results
            // are ignored, so files that can't be removed stay without any error.
            for (child in files) {
                if (child.isDirectory) {
                    // Paths are resolved against filesDir, so recurse with the relative path
                    clearDirectory(directory + "/" + child.name)
                }
                child.delete()
            }
        }
    }

    override suspend fun updateProfile(key: String) = appRepository.findAirportByCode(key)

    /**
     * Only exceptions thrown while starting the reset are caught and printed. reset returns a
     * Firebase Task, and this method neither waits for it nor checks its result.
     */
    override fun clearCache() {
        try {
            firebaseRemoteConfig.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun registerDevice(
        customerId: String?,
        deviceToken: String?,
        deviceId: String?,
        version: String
    ) = appRepository.fetchFlightStatus(customerId, deviceToken, deviceId, version)

    /**
     * Marks airports in place and returns the same list reference, or null when airports is null.
     * isNearest is only ever set to true here, never cleared, so flags from an earlier call on the
     * same objects remain.
     */
    @SuppressLint("MissingPermission")
    override fun filterNearbyAirports(
        airports: List<AirportDetails?>?,
        currentLocation: Location,
    ): List<AirportDetails?>? {
        // Convert AirportDetails list to Coordinate list
        val airportCoordinates = airports?.map { airport ->
            airport?.airportCode?.let {
                Coordinate(
                    latitude = airport.latitude ?: -1.0,
                    longitude = airport.longitude ?: -1.0,
                    airportCode = it,
                )
            }
        }

       airportCoordinates?.let {
            val nearbyAirportOffsets = findNearestLocation(
                Coordinate(
                    currentLocation.latitude,
                    currentLocation.longitude
                ),
                it
            )
           // For each returned coordinate, every airport with the same code is flagged, so
           // duplicate codes are all marked. map is used only for its side effect and its result
           // is discarded. The cost grows with returned items times airports.
           nearbyAirportOffsets.forEach { item ->
               airports.map { airport ->

                   if (airport?.airportCode == item.airportCode) {
                       airport?.isNearest = true
                   }

               }


           }
        }

        return airports
    }

    override fun isDeviceRegistered(): Boolean = aiDataStore.travelVouchersEnabled

    override fun getAccessToken(): String = aiDataStore.voucherDowntimeText
    /**
     * True for any stored choice, "yes" or "no", once setTrackingEnabled has written one.
     */
    override fun isOfflineMode(): Boolean =  aiDataStore.updateMarketingPromotionsPreference != ""

    /**
     * True only after setTrackingEnabled(true). After setTrackingEnabled(false), isOfflineMode is
     * true and this is false.
     */
    override fun isFirstLaunch(): Boolean = aiDataStore.updateMarketingPromotionsPreference == "yes"

    override fun setTrackingEnabled(userChoice: Boolean) {
        aiDataStore.updateMarketingPromotionsPreference = if (userChoice) "yes" else "no"
    }

override suspend fun getFareCalendarData(
    request: FareCalendarRequest
): Flow<Resource<FareCalendarResponse>> {
    return appRepository.getFareCalendar(request)
}


    override suspend fun getJWTToken(): Flow<Resource<TokenResponse>> {
        return appRepository.fetchCountryCodes()
    }


    /**
     * Returns the same path form used by saveUserSession, with no check that the file exists and
     * no URI scheme.
     */
    override fun buildDeepLink(
        fileName: String,
        directory: String
    ): String {
        return application.filesDir.toString() + "/" + directory + "/" + fileName

    }

    /**
     * Produces one Filters per element of the asset array, in array order.
     */
    override suspend fun getFlightScheduleFilterData(): List<Filters> {
        val list = mutableListOf<Filters>()
        // The stream is opened on the calling dispatcher. Reading happens inside withContext(IO),
        // and use closes the stream after that block returns.
        val json = application.assets.open("filters.json")

        json.use {
            withContext(Dispatchers.IO) {
                val text: String = InputStreamReader(json).readText()
                val resArray = JSONArray(text)
                for (i in 0 until resArray.length()) {
                    val resObject = resArray.getJSONObject(i)
                    val gson = Gson()
                    // filterTypes is required, and getJSONArray throws JSONException when it is
                    // absent, which aborts the whole load. The other fields use opt defaults: ""
                    // for strings, false for booleans, 0 for id.
                    val obj = gson.fromJson<List<FilterTypes>>(
                        resObject.getJSONArray("filterTypes").toString(),
                        object : TypeToken<List<FilterTypes>>() {
                        }.type)
                    val res = Filters(
                        resObject.optString("title1"),
                        resObject.optString("title2"),
                        FilterType.List(obj),
                        resObject.optBoolean("allowMultipleSelection"),
                        resObject.optLong("id"),
                        resObject.optBoolean("showAsGrid")
                    )
                    list.add(res)
                }
            }
        }
        return list
    }


    /**
     * Sends url as plain text through ACTION_SEND, wrapped in a chooser with no title. A null
     * context means nothing is started.
     */
    override fun launchUrl(
        context: Context?,
        url: String?
    ) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        val shareIntent4 = Intent.createChooser(shareIntent, null)
        context?.startActivity(shareIntent4, null)

    }

    override suspend fun clearSessionData() {
        appRepository.fetchAirportDataFromServer()
    }

    /**
     * Null emissions are dropped, so collectors only see Resource values.
     */
    override suspend fun getOriginBasedDestinations(input: String): Flow<Resource<OriginBasedDestinations>> {
        return appRepository.observeAirportFlow(input).filterNotNull()
    }

    override suspend fun getAirportDetails(input: String): Flow<AirportDetails?> {
        return appRepository.observeAirportDetails(input)
    }

    override suspend fun getAllAirports(): Flow<List<AirportDetails?>> {
        return appRepository.getAirportsPagedData()
    }

    override suspend fun getPopularDestinationFare(
        request: PopularDestinationFareRequest
    ): Flow<Resource<PopularDestinationFareResponse>> {
        return appRepository.getPopularDestinationFares(request)

    }

    override suspend fun findAirport(airportCode: String): Flow<AirportDetails?> {
        return appRepository.observeAirportByCode(airportCode)
    }

    override suspend fun fetchCodeShares(bodyObj: CodeSharingRequest) =
        appRepository.fetchCodeSharingFlights(bodyObj)

    override suspend fun saveRecentAirports(recentAirports: ArrayList<AirportDetails>) {
        appRepository.insertAirports(recentAirports)
    }

    override suspend fun loadTripData() = appRepository.queryAirports()

    override suspend fun getDataForList(items: List<String>) = appRepository.observeCountryDetails(items)

    override suspend fun translateText(word: String): String {
        return appRepository.getCountryNameByCountryCode(word)
    }

    override fun formatCurrency(classType: String): String {
        return when (classType) {
            "business" -> AIApplication.resourses.getString(R.string.business_class)
            "eco" -> AIApplication.resourses.getString(R.string.economy_class)
            "first" -> AIApplication.resourses.getString(R.string.first_class)
            "ecoPremium" -> AIApplication.resourses.getString(R.string.premium_economy_class)
            else -> {
                ""
            }

        }
    }

    /**
     * Suspends until the flow completes. Each emission passes to LoyaltyOcpKeyCollector, which may
     * overwrite loyaltyOcpKey.
     */
    suspend fun getLoyaltyOCPKey() {
        appRepository.observeAllAirports().collect(LoyaltyOcpKeyCollector(this))
    }

    /**
     * Suspends until the flow completes. Every emission with a non-null key overwrites ocpKey, so
     * the last one wins.
     */
    suspend fun getOCPKey() {
        appRepository.observeAirportList().collect(OcpKeyCollector(this))
    }


    /**
     * Emissions whose data is null are removed here, before ApiKeyCollector sees them.
     */
    suspend fun getAPIKey() {
        appRepository.fetchOriginDestinations().filter {
            it.data != null
        }.collect(ApiKeyCollector(this))
    }

    /**
     * Stores the raw remote string unparsed. Parsing happens later in getVoucherRemoteConfig, so a
     * bad value only shows up as the default message there.
     */
    override fun refreshVoucherServiceInfo() {
        val voucherServiceInfo = firebaseRemoteConfig.getString("voucher_service_info")
        aiDataStore.voucherServiceInfo = voucherServiceInfo
    }

    override fun isVoucherEnabled(): Boolean {
        return aiDataStore.loyaltyVouchersEnabled
    }

    /**
     * Helper class for handling OCP keys for API and loyalty services
     */
    class ApiKeyCollector<T>(private val appUseCase: AppUseCase) : FlowCollector<T> {
        /**
         * Casts the value to Resource and its data to OCPKeyResponse. Data of any other type
         * throws ClassCastException. Blank keys are skipped, so a stored apiKey is never
         * overwritten with blank text.
         */
        override suspend fun emit(value: T) {
            val result = (value as Resource<*>).data as OCPKeyResponse?
            result?.value?.let { ocpKey ->
                if (ocpKey.isNotBlank()) {
                    appUseCase.aiDataStore.apiKey = ocpKey
                }
            }
        }
    }

    class OcpKeyCollector<T>(private val appUseCase: AppUseCase) : FlowCollector<T> {
        /**
         * Unlike the other two collectors, this stores any non-null value, including a blank one,
         * into ocpKey.
         */
        override suspend fun emit(value: T) {
            val result = (value as Resource<*>).data as OCPKeyResponse?
            result?.let {
                it.value?.let { appUseCase.aiDataStore.ocpKey = it }
            }
        }
    }

    class LoyaltyOcpKeyCollector<T>(private val appUseCase: AppUseCase) : FlowCollector<T> {
        /**
         * Null data, a null value and blank keys all leave loyaltyOcpKey unchanged. Only a
         * non-blank key is written.
         */
        override suspend fun emit(value: T) {
            ((value as Resource<*>).data as OCPKeyResponse?)?.let { data ->
                val ocpKeyResponse = data
                ocpKeyResponse.value?.let { ocpKey ->
                    if (ocpKey.isNotBlank()) {
                        appUseCase.aiDataStore.loyaltyOcpKey = ocpKey
                    }
                }
            }
        }
    }

    override suspend fun fetchCountries(): Flow<List<CountryDetails>> {
        return appRepository.getCountryNamesAirportDB()
    }
}
