/*
 * Builds the flat string parameter map for the flight-booking marketing services and stores
 * booking searches locally. Each public fetch method calls generateMarketingRequest, which first
 * runs populateMarketingParams for cabin, voucher, login and concession fields, then adds
 * location, date and traveller keys. The finished map has null values stripped before it goes to a
 * repository call, which returns a Flow of Resource. saveFlightBookingDetailsToDB compares a new
 * search against stored ones with a chain of matchers, then either refreshes a match's sync time
 * or inserts a new row.
 */
package app.bookflight.domain

import app.datastore.PreferenceStore
import app.flight.bookingcompare.AirportListMatcher
import app.flight.bookingcompare.ClassTypeMatcher
import app.flight.bookingcompare.ConcessionTitleMatcher
import app.flight.bookingcompare.PassengerDetailsMatcher
import app.flight.bookingcompare.PayByMatcher
import app.flight.bookingcompare.PromoCodeMatcher
import app.flight.bookingcompare.SelectedDatesMatcher
import app.flight.bookingcompare.TripTypeMatcher
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.getApplicationNumber
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.enums.getRequestData
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.core.data.remote.Resource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Delegates all persistence and network work to the repository; the preference store supplies the
 * country site, and the loyalty provider's login state changes several request fields.
 */
class BookFlightUseCase(
    internal val repository: BookFlightRepository,
    private val aiDataStore: PreferenceStore,
    private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
) : BookFlightContract {
    override suspend fun getClassTypes(): List<ClassType> = repository.getClassTypesFromDB()

    override suspend fun saveAirportList(airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>?) {
        // A null or empty list is ignored, so nothing is saved when there are no airport pairs.
        if (!airportList.isNullOrEmpty()) repository.saveFlightSearch(airportList)
    }

    override suspend fun saveClassTypes(classTypes: List<ClassType>?) {
        // The list is copied into an ArrayList for the repository; a null list is passed on as
        // null.
        repository.saveBookingItems(classTypes?.let { ArrayList(it) })
    }

    override suspend fun saveFlightSearch(
        airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>?
    ) {
        if (!airportList.isNullOrEmpty())
            repository.saveFlightSearch(airportList)
    }

    private suspend fun populateMarketingParams(
        map: MutableMap<String, String?>,
        details: FlightBookingDetails,
        countrySite: String?,
        voucherData: VoucherBookFlightData?
    ) {
        // Promo Code
        if (!details.promoCode.isNullOrBlank()) {
            // Blank or null promo codes are left out of the map entirely.
            map["PROMOCODE"] = details.promoCode
        }

        // Common fields
        map["MRCVI"] = getApplicationNumber()
        map["LANGUAGE"] = "GB"
        map["APPV"] = getApplicationNumber()
        map["TRIP_TYPE"] = details.tripType.getRequestData()
        map["SITE"] = "O01NO01N"
        map["COUNTRY_SITE"] = countrySite

        // Class type
        val classType = details.classType

        // Get class value - prioritize voucher data if available
        val classValue = if(details.tripType != TripType.MULTI_CITY) {
            // The first selected voucher's class is used only for a logged-in user paying by
            // something other than "M" or "CP"; when there is no voucher class it falls back to
            // the chosen class type.
            if (loyaltyUseCaseProvider.isUserLoggedIn() == true &&
                details.payBy != "M" && details.payBy != "CP")
                voucherData?.selectedVouchers?.firstOrNull()?.classValue ?: classType?.classValue
            else
                classType?.classValue
        } else {
            classType?.classValue
        }
        // The value is trimmed and lowercased before matching, so case and spacing do not matter;
        // any unmatched or null value, the default class included, becomes "E".
        val cabinClass = when (classValue?.trim()?.lowercase()) {
            "peycff" -> "P"
            "business" -> "B"
            "first" -> "F"
            else -> "E"
        }
        map["CABIN_CLASS"] = cabinClass
        // The same letter is sent under both keys.
        map["CABIN"] = cabinClass

        // Voucher ID
        voucherData?.selectedVouchers?.let { vouchers ->
            if (vouchers.isNotEmpty()) {
                // Only the first selected voucher's id is sent; if that id is null the key is
                // removed later by withoutNulls.
                map["VOUCHER_ID"] = vouchers.firstOrNull()?.voucherId
            }
        }

        // Direct login
        if (loyaltyUseCaseProvider.isUserLoggedIn() &&
            (details.payBy == "M" || details.tripType == TripType.MULTI_CITY)
        ) {
            // Multi-city requests from a logged-in user get this flag whatever the payment type.
            map["DIRECT_LOGIN"] = "YES"
        }

        // Process marketing data for One Way or Round Trip
        if (details.tripType in listOf(TripType.ONE_WAY, TripType.ROUND_TRIP)) {
            // Miles payment by a logged-in user switches on the three miles-mode flags and skips
            // concession codes; every other one-way or round-trip request tries to add concession
            // codes, and multi-city requests get neither.
            if (loyaltyUseCaseProvider.isUserLoggedIn() && details.payBy == "M") {
                map["SO_SITE_AWARD_CONVERTER_MODE"] = "MILES"
                map["SO_SITE_SLD_USE_NG_SLIDER"] = "TRUE"
                map["SO_SITE_FP_CONVERT_TO_MILES"] = "TRUE"
            } else {
                // Add Concession codes if available
                addConcessionCodes(map, details)
            }
        }
    }

    private fun addConcessionCodes(
        map: MutableMap<String, String?>,
        details: FlightBookingDetails
    ) {
        val concession = details.concessionDetails
        // A concession with this particular id is treated like no concession, the same exclusion
        // used for traveller types below.
        if (concession != null && concession.concessionId != 928562218) {
            val cffCode = concession.cffCode
            val corporateCode = concession.corporateCode
            // Both codes must be present and non-blank; if either is missing neither is written.
            if (!cffCode.isNullOrBlank() && !corporateCode.isNullOrBlank()) {
                map["CFF_CODE"] = cffCode
                map["CORPORATE_CODE"] = corporateCode
            }
        }
    }

    private suspend fun generateMarketingRequest(
        details: FlightBookingDetails,
        voucherData: VoucherBookFlightData?
    ): Map<String, String?> {
        val requestMap = mutableMapOf<String, String?>()
        // May be null, in which case COUNTRY_SITE is dropped before sending.
        val countrySite: String? = aiDataStore.defaultCountryCode

        populateMarketingParams(requestMap, details, countrySite, voucherData)

        // Locations
        val airportList = details.airportList
        // Keys are numbered from 1. One-way and multi-city add one begin/end pair per airport
        // pair, so the third multi-city leg becomes B_LOCATION_3 and E_LOCATION_3.
        airportList?.forEachIndexed { index, pair ->
            when (details.tripType) {
                TripType.ONE_WAY,TripType.MULTI_CITY -> {
                    requestMap.putAll(
                        listOf(
                            "B_LOCATION_${index + 1}" to pair.first?.airportCode,
                            "E_LOCATION_${index + 1}" to pair.second?.airportCode,
                        )
                    )
                }

                TripType.ROUND_TRIP -> {
                    // A round trip adds the return leg by swapping the airports; with a single
                    // pair at index 0 this gives locations 1 and 2, the second running back to the
                    // origin.
                    requestMap.putAll(
                        listOf(
                            "B_LOCATION_${index + 1}" to pair.first?.airportCode,
                            "E_LOCATION_${index + 1}" to pair.second?.airportCode,
                            "B_LOCATION_${index + 2}" to pair.second?.airportCode,
                            "E_LOCATION_${index + 2}" to pair.first?.airportCode,
                        )
                    )
                }
                else -> {}
            }
        }

        // Dates
        details.selectedDates.forEachIndexed { index, pair ->
            val key = "B_DATE_${index + 1}"
            val startDate = pair.first?.let { fromTimestamp ->
                try {
                    // Digits are not pattern letters, so the output is year, month and day
                    // followed by six literal zeros, formatted in the device's default time zone.
                    val inputFormat = SimpleDateFormat("yyyyMMdd000000", Locale.getDefault())
                    val date = Date(fromTimestamp)
                    inputFormat.format(date)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A formatting failure leaves the date as null, and its key is then dropped by
                    // withoutNulls.
                    null
                }
            }
            val pairs = mutableMapOf(
                key to startDate,
            )
            // A return date is written under the next index, so a round trip with one date pair
            // yields B_DATE_1 and B_DATE_2.
            if (pair.second != null) {
                val key2 = "B_DATE_${index + 2}"
                val endDate = pair.second?.let { toTimestamp ->
                    try {
                        val inputFormat = SimpleDateFormat("yyyyMMdd000000", Locale.getDefault())
                        val date = Date(toTimestamp)
                        inputFormat.format(date)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                pairs.put(key2, endDate)
            }

            requestMap.putAll(pairs)
        }

        // Traveler types
        val adultCount = details.passengerDetails.first.toInt()
        if (adultCount > 0) {
            if (details.concessionDetails?.concessionId != null &&
                details.concessionDetails?.concessionId != 928562218
            ) {
                // Every adult gets the concession's traveller code; if that code is null no adult
                // keys are written at all.
                repeat(adultCount) {
                    details.concessionDetails?.concessionaryCode?.let { code ->
                        requestMap["TRAVELLER_TYPE_${it + 1}"] = code
                    }
                }
            } else {
                repeat(adultCount) {
                    requestMap["TRAVELLER_TYPE_${it + 1}"] = "ADT"
                }
            }
        }

        val childCount = details.passengerDetails.second.toInt()
        if (childCount > 0) {
            repeat(childCount) {
                // Children are numbered after the adults, so with 2 adults and 1 child the keys
                // are TRAVELLER_TYPE_1 and 2 for adults and TRAVELLER_TYPE_3 as CHD.
                requestMap["TRAVELLER_TYPE_${adultCount + it + 1}"] = "CHD"
            }
        }

        val infantCount = details.passengerDetails.third.toInt()
        if (infantCount > 0) {
            repeat(infantCount) {
                // Infants get their own sequence starting at 1 and are not counted in the
                // TRAVELLER_TYPE numbering.
                requestMap["HAS_INFANT_${it + 1}"] = "TRUE"
            }
        }

        return requestMap
    }

    suspend fun getCashPlusPointsMarketingData(details: FlightBookingDetails): Flow<Resource<BookFlightMarketingResponse>> {
        // No voucher data is passed, so the class comes only from the selected class type and no
        // VOUCHER_ID is sent.
        val requestBody = generateMarketingRequest(details, null)
        return repository.getCashPlusPointsMarketingData(requestBody.withoutNulls())
    }

    suspend fun getMarketingDataForVouchers(
        details: FlightBookingDetails, voucherData: VoucherBookFlightData?
    ): Flow<Resource<BookFlightMarketingResponse>> {
        val requestBody = generateMarketingRequest(details, voucherData)
        return repository.getVoucherMarketingData(requestBody.withoutNulls())
    }

    suspend fun getMarketingDataFromServer(
        details: FlightBookingDetails,
        voucherData: VoucherBookFlightData?
    ): Flow<Resource<BookFlightMarketingResponse>> {
        val requestBody = generateMarketingRequest(
            details = details, voucherData = voucherData
        )
        // The same request built for vouchers, sent to the general booking endpoint.
        return repository.getBookFlightData(requestBody.withoutNulls())
    }

    suspend fun getMultiCityDataFromServer(details: FlightBookingDetails): Flow<Resource<BookFlightMarketingResponse>> {
        // Multi-city requests skip the voucher class and never get the miles or concession flags
        // added for other trip types.
        val requestBody = generateMarketingRequest(details, null)
        return repository.getLoyaltyBookingData(requestBody.withoutNulls())
    }

    suspend fun getPointsMarketingData(details: FlightBookingDetails): Flow<Resource<BookFlightMarketingResponse>> {
        val requestBody = generateMarketingRequest(details, null)
        return repository.getFlightBookingDataFromServer(requestBody.withoutNulls())
    }

    suspend fun saveFlightBookingDetailsToDB(bookingDetails: FlightBookingDetails) {
        // The timestamp is set before matching, so a match almost always has a different
        // updatedTime and gets its sync time refreshed.
        bookingDetails.updatedTime = Date().time
        // first() takes only the current snapshot of stored bookings rather than keeping a
        // collection open.
        val list = repository.observeBookingsFromDb().first()
        // Look for a stored booking whose search details all match
        val matchingDetail = list?.let { it.filterNotNull() }?.firstOrNull { old ->
            listOf<(FlightBookingDetails) -> Boolean>(
                TripTypeMatcher(old),
                SelectedDatesMatcher(old),
                PassengerDetailsMatcher(old),
                PromoCodeMatcher(old),
                PayByMatcher(old),
                ConcessionTitleMatcher(old),
                ClassTypeMatcher(old),
                AirportListMatcher(old)
            ).all { it(bookingDetails) }
        }
        // Each matcher is built from the stored booking and applied to the new one; all eight must
        // agree for the stored row to count as the same search.
        if (matchingDetail != null) {
            if (bookingDetails.updatedTime != matchingDetail.updatedTime)
                updateBookFlightDetails(bookingDetails, matchingDetail.id)
        } else {
            // With no matching search the booking is inserted as a new row.
            repository.saveFlightBookingDetails(bookingDetails)
        }
    }

    suspend fun updateBookFlightDetails(
        bookingDetails: FlightBookingDetails,
        id: Int?
    ) {
        // Does nothing when either the time or the id is null; otherwise it stores the new time
        // against the existing row's id.
        bookingDetails.updatedTime?.let { time -> id?.let { id ->
            repository.saveSyncTime(time.toLong(),id)
        }
        }
    }

    // The booking services take a flat map of strings; parameters left unset are not sent.
    private fun Map<String, String?>.withoutNulls(): Map<String, String> =
        entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
