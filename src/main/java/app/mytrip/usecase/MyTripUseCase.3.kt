package app.mytrip.usecase

import airport.AirportRepository
import boardingpass.data.BoardingPassDataSource
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServicesTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.PaymentData
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripData
import com.solvotia.airindia.ui.features.mytrip.core.models.RegisterTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.StatusTypeEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.Trips
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import app.datastore.PreferenceStore
import app.dining.data.DiningMenuRepository
import domain.MyTripUseCaseProvider
import app.util.TripStatus
import repository.MyTripRepository
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import kotlin.math.pow

class MyTripUseCase @Inject constructor(
    val tripRepository: MyTripRepository,
    val aiDataStore: PreferenceStore,
    val airportRepository: AirportRepository,
    val apiClient: BoardingPassDataSource,
    val clock: DiningMenuRepository,
    val baggageDetailsUseCase: BaggageTrackerPNRBaggageDetailsUseCase
) : MyTripUseCaseProvider {

    /**
     * Codes are matched exactly and case-sensitively. Unknown codes return null.
     */
    fun getStatusCodeResId(code: String): Int? {
        return when (code) {
            "NO" -> R.string.nn_upper
            "RR" -> R.string.requested_upper
            "UC" -> R.string.unconfirmed_upper
            "NN" -> R.string.need_upper
            "SB" -> R.string.sold_upper
            "SA" -> R.string.sale_upper
            "OK" -> R.string.ok_upper
            "HK" -> R.string.confirmed
            "KK" -> R.string.kk_upper
            "UN" -> R.string.un_upper
            "US" -> R.string.us_upper
            "LL" -> R.string.ll_upper
            "LH" -> R.string.lh_upper
            "KL" -> R.string.kl_upper
            "LP" -> R.string.lp_upper
            "HN" -> R.string.hn_upper
            "HH" -> R.string.hh_upper
            "ON" -> R.string.status_on
            "HL" -> R.string.status_hl
            "GL" -> R.string.status_gl
            "GC" -> R.string.status_gc
            "GK" -> R.string.gk_upper
            else -> null
        }
    }

    fun getStatusTextResId(status: StatusTypeEnum): Int? {
        return when (status) {
            // CONFIRMED shares its label with code "HK", and WAITLISTED shares its label with code
            // "LL".
            StatusTypeEnum.CONFIRMED -> R.string.confirmed
            StatusTypeEnum.WAITLISTED -> R.string.ll_upper
            StatusTypeEnum.CANCELLED -> R.string.cancelled_upper
            else -> null
        }
    }


    /**
     * Builds a list of [Pair<Int, String?>] representing the price breakdown for a trip.
     *
     * Each item includes a label and its associated value.
     *
     * @param data The complete [PaymentData] including base fare, taxes, fees, and additional services.
     *
     * @return A list of pairs where:
     *  - `first` is the string resource ID for the label (e.g., base, tax, fee, ancillary).
     *  - `second` is the currency followed by the formatted amount.
     */
    fun buildPriceBreakdown(data: PaymentData): ArrayList<Pair<Int, String?>> {
        // Amounts use "#,##0.00" with the default locale's symbols. For example, 1234.5 gives
        // "1,234.50" where the grouping separator is a comma.
        val list = ArrayList<Pair<Int, String?>>()

        // Base Fare
        if (!data.base?.price.isNullOrEmpty() || !data.base?.currency.isNullOrEmpty()) {
            list.add(
                Pair(
                    R.string.base,
                    "${data.base?.currency}"
                            + " ${
                        data.base?.price?.let {
                                it1 ->
                            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(
                                it1.toDouble()
                            )
                        }
                    }"
                )
            )
        }

        // Taxes
        if (!data.totalTaxes?.price.isNullOrEmpty() || !data.totalTaxes?.currency.isNullOrEmpty()) {
            list.add(
                Pair(
                    R.string.charges_tax,
                    "${data.totalTaxes?.currency} ${
                        data.totalTaxes?.price?.let { it1 ->
                            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(
                                it1.toDouble()
                            )
                        }
                    }"
                )
            )
        }

        // Fees
        if (!data.totalFees?.price.isNullOrEmpty() || !data.totalFees?.currency.isNullOrEmpty()) {
            list.add(
                Pair(
                    R.string.fees,
                    "${data.totalFees?.currency} ${
                        data.totalFees?.price?.let { it1 ->
                            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(
                                it1.toDouble()
                            )
                        }
                    }"
                )
            )
        }

        // Ancillary Fees
        data.additionalServices?.let {
            // A non-numeric ancillary price falls back to 0.0. The row still appears as "0.00"
            // when a currency is present, and is dropped only when the amount is 0 and the
            // currency is blank.
            val amount = it.price.toDoubleOrNull() ?: 0.0
            if (amount > 0.0 || it.currency.isNotBlank()) {
                list.add(
                    Pair(
                        R.string.ancillary_fees,
                        "${it.currency}" +
                                " ${
                            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(
                                amount
                            )
                        }"
                    )
                )
            }
        }

        return list
    }

    fun getServiceCostText(table: AdditionalServicesTable?): String {
        return when {
            // The checks run in order. An empty serviceCost shows "waived" even when a decimal
            // cost and currency are present.
            table?.serviceCost.isNullOrEmpty() -> AIApplication.resources.getString(R.string.waived)
            table?.serviceCostDecimal.isNullOrEmpty() -> ""
            table?.serviceFareCurrency.isNullOrEmpty() -> ""
            else -> {
                val costText = table?.serviceCostDecimal?.toDoubleOrNull()?.let {
                    DecimalFormat(
                        "#,##0.00",
                        DecimalFormatSymbols(Locale.getDefault())
                    ).format(it)
                }

                "${table?.serviceFareCurrency} $costText"
            }
        }
    }

    fun getPassengerLabelResId(size: Int): Int {
        return if (size >= 1) {
            R.string.passengers
        } else {
            R.string.passenger
        }
    }

    fun getCheckInTimestampByDate(cie: CheckInEnum, airportName: String, departureDate: String): Long? {
        return getSecondsUntilCheckIn(cie, airportName, departureDate)
    }

    fun getCheckInWindowSeconds(cie: CheckInEnum, airportName: String, isInternational: Boolean): Long? {
        return getSecondsUntilCheckInWindow(cie, airportName, isInternational)
    }

    fun calculateTotalPrice(reservationItems: MutableList<Legs>): String? {
        return try {
            // Build the payment data using helper method
            val paymentData = buildPaymentData(reservationItems)

            // Convert total and ancillary fares to Double
            val baseFare = paymentData.total?.price?.toDouble() ?: 0.0
            val ancillaryFees = paymentData.additionalServices?.price?.toDouble() ?: 0.0
            // The sum is the payment total plus ancillary services. Any parse or build failure is
            // caught below and returns null.
            val totalFare = baseFare + ancillaryFees
            // A zero sum returns null instead of "0.00".
            totalFare.takeIf { it != 0.0 }?.let {
                DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun mapRefreshResource(resource: Resource<*>): Resource<TripsData> {
        return when(resource.status){
            Status.SUCCESS -> {
                // Resource to UI Model Mapping
                aiDataStore.retrieveApiTimestamp =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                // A null payload is allowed, but SUCCESS data of any other type throws
                // ClassCastException here.
                val data = resource.data as RefreshTripData?
                val payload = data?.responsePayload
                val pnr : String = payload?.data?.id ?: ""
                val uiModel = when {
                    payload == null -> {
                        TripsData(pnr = pnr, status = TripStatus.ERROR)
                    }
                    // Group bookings are checked before bounds, so a group PNR with bounds is
                    // never mapped. A non-null payload with no bounds is reported as CANCELLED.
                    payload.data?.isGroupBooking == true -> {
                        TripsData(pnr = pnr, status = TripStatus.GROUP_PNR)
                    }
                    payload.data?.air?.bounds?.isNotEmpty() == true -> {
                        val mappedData = mapToTripsData(payload)
                        mappedData
                    }
                    else -> {
                        TripsData(pnr = pnr, status = TripStatus.CANCELLED)
                    }
                }
                Resource.success(uiModel)
            }
            Status.ERROR -> {
                // The message and data of the incoming error are not carried over.
                Resource.error("Error", null)
            }
            Status.LOADING ->
                Resource.loading(null)
        }
    }

    /**
     * Checks if the flight status is still pending.
     *
     * A flight status is considered pending if the flight number or flight date is missing, or if the lookup returns a non-zero value.
     *
     * @param legs The flight leg to evaluate.
     * @return `true` if the flight status is pending; `false` otherwise.
     */
    suspend fun isFlightStatusPending(legs: Legs): Boolean {
        val request = legs.toFlightMenuRequest()
        val flightNumber = request.flightNumber ?: return true
        val date = request.flightDate ?: return true

        // Only a result of exactly 0 counts as not pending.
        return clock.fetchMenuForFlight(flightNumber, date) != 0
    }

    suspend fun refreshTripData(y: TripsData) {
        val pnrFrom = y.pnr ?: ""
        // The stored row is read before this trip overwrites it, so the registration flag checked
        // below comes from the earlier save and not from y.
        val tripData = tripRepository.fetchMyTrips(pnrFrom)
        y.pnr?.let {
            deleteTripDataFromDb(it, false, false)
            tripRepository.saveTripsData(y)
        }
        // Register only once and only when a push token is available
        if (tripData != null && tripData.isRegisterTripCalled || aiDataStore.fcmToken2.isBlank())
            // Because && binds tighter than ||, this returns when the stored row is already
            // flagged as registered, or when the token is blank even if no row is stored.
            return

        val registerTripRequest = RegisterTripRequest(
            appToken = aiDataStore.fcmToken2,
            trips = arrayListOf(
                Trips(
                    pnr = y.pnr ?: "",
                    departureDate = DateUtils.convertTimestampToString(y.boundsList?.firstOrNull()?.departureDateUtc, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"),
                    arrivalDate = DateUtils.convertTimestampToString(y.boundsList?.lastOrNull()?.arrivalDateUtc, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss")
                )
            )
        )
        tripRepository.registerTrip(registerTripRequest)?.collect {
                apiCall ->
            when (apiCall.status) {
                Status.SUCCESS -> {
                    // The flag is set on a fresh read of the stored row and written back through
                    // delete-then-save. ERROR and LOADING leave it unset, so a later refresh
                    // registers again.
                    y.pnr?.let { pnr ->
                        tripRepository.fetchMyTrips(pnr)?.let { savedTrip ->
                            savedTrip.isRegisterTripCalled = true
                            deleteTripDataFromDb(pnr, false, false)
                            tripRepository.saveFCMTripData(savedTrip)
                        }
                    }
                }

                Status.ERROR -> {

                }

                Status.LOADING -> {

                }
            }
        }
    }

    fun formatScaledValue(value: Int, decimals: Int): String {
        // Example: value 12345 with decimals 2 gives 12345 / 100.0 = "123.45". Double.toString
        // ignores the locale, and 100 with decimals 2 gives "1.0".
        return (value / 10.0.pow(decimals)).toString()
    }

    fun Legs.toFlightMenuRequest(): FlightMenuRequest {
        // The airline code is joined to the flight number with no separator.
        val fullFlightNumber = "$airlineCode$flightNumber"
        val flightDate = DateUtils.convertTimestampToString(departureDate, "yyyy-MM-dd", "yyyyMMddHHmmss")
        return FlightMenuRequest(fullFlightNumber, departureCode, arrivalCode, flightDate)
    }

}
