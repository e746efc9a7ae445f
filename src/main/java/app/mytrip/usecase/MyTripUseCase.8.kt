package app.mytrip.usecase

import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.mytrip.domain.MyTripUseCaseProvider
import app.mytrip.repository.MyTripRepository
import app.time.Clock
import app.util.FormatUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.PaxTable
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.getArrivalDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.getDepartureDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.getLocalDepartureDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case responsible for trip business logic and transformation.
 * Handles trip data processing and boarding pass checks.
 */
class MyTripUseCase(
    private val tripRepository: MyTripRepository,
    private val aiDataStore: PreferenceStore,
    private val airportRepository: AirIndiaRepository,
    private val clock: Clock
) : MyTripUseCaseProvider {

    private fun convertTripData(myTrip: TripsData, i: Int): MyTripDetailData {
        val paxList = myTrip.paxList
        val pnr = myTrip.pnr
        val tripType = myTrip.myTripData?.tripType
        // Legs sharing a flightSrNo are grouped, with keys in order of first appearance.
        val tripJourneyDataList = myTrip.legsList?.groupBy { it.flightSrNo }

        return MyTripDetailData(
            paxList = paxList,
            pnr = pnr,
            selectedIndex = i,
            tripType = tripType,
            tripJourneyData = tripJourneyDataList,
            commentsNew = myTrip.commentsNew,
            ticketList = myTrip.ticketList,
            refDocumentList = myTrip.refDocumentList,
            totalAmount = myTrip.totalAmount,
            myTripData = myTrip.myTripData,
            itineraryData = myTrip.getItineraryData()
        )
    }

    override suspend fun getPaxTable(pnr: String): PaxTable? {
        return tripRepository.getPaxTable(pnr)
    }

    override suspend fun getMyTripDetailData(myTrip: TripsData): MyTripDetailData =
        withContext(Dispatchers.Default) {
            // indexOfFirst gives -1 when every bound has already arrived, and that -1 is passed on
            // as the selected index; a null bounds list selects 0.
            val defaultIndex = if (myTrip.boundsList != null) {
                myTrip.boundsList.indexOfFirst {
                    // Both sides are fixed-width yyyyMMddHHmmss strings, most significant field
                    // first, so string order matches time order.
                    it.getArrivalDateUtc()
                        .compareTo(DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)) > 0
                }
            } else {
                0
            }
            convertTripData(myTrip, defaultIndex)
        }

    override suspend fun isTripAlreadyAdded(pnr: String): Boolean {
        return tripRepository.isTripAdded(pnr) != null
    }

    override fun getAirportCodes(legsList: List<Legs>): Set<String> {
        // Legs are ordered by departure so that toSet, which keeps first-insertion order, lists
        // airports along the route. A connecting airport appears once.
        val sortedList = legsList.sortedWith(LegDepartureComparator())
        return buildList {
            for (leg in sortedList) {
                add(leg.departureCode)
                add(leg.arrivalCode)
            }
        }.toSet()
    }

    private class LegDepartureComparator : Comparator<Legs> {
        override fun compare(o1: Legs?, o2: Legs?): Int {
            // A null leg or missing date becomes an empty string, which sorts before any real
            // timestamp.
            return o1?.getDepartureDateUtc().orEmpty()
                .compareTo(o2?.getDepartureDateUtc().orEmpty(), false)
        }
    }

    override suspend fun getMyTripCardDataFromTripData(myTrip: TripsData): MyTripCardData? {
        // Picks the first bound whose arrival is still ahead; once all have arrived, the last
        // bound is shown instead.
        val bounds = myTrip.boundsList?.firstOrNull {
            it.getArrivalDateUtc()
                .compareTo(DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)) > 0
        } ?: myTrip.boundsList?.lastOrNull()
        val journeyElementIds = myTrip.legsList?.filter {
            it.boundId == bounds?.boundId
        }?.map { it.journeyElementIds } ?: emptyList()

        val isBpAvailable = isBoardingPassAvailable(journeyElementIds)
        val myTripCardValidationValues = getTripCardCheckInState(myTrip)

        val legs = myTrip.legsList?.filter {
            it.boundId == bounds?.boundId
        }
        return bounds?.let {
            MyTripCardData(
                myTrip = myTrip,
                destinationCity = bounds.arrivalCityName,
                departureTimeInUTC = if (bounds.getLocalDepartureDate().isNotEmpty()) {
                    bounds.localDepartureDate
                } else {
                    legs?.firstOrNull()?.getLocalDepartureDate() ?: ""
                },
                remainingTimeToCheckIn = myTripCardValidationValues.checkInMessageTimeDifference,
                tripType = myTrip.myTripData?.tripType ?: "",
                paxSize = myTrip.paxList?.size.toString(),
                pnr = myTrip.pnr ?: "",
                lastName = myTrip.myTripData?.lastName,
                departureCode = bounds.departureCode,
                arrivalCode = bounds.arrivalCode,
                numOfStops = legs?.size ?: 1,
                countryCode = airportRepository.getCountryCode(bounds.arrivalCode),
                myTripCardCheckInState = myTripCardValidationValues,
                boundId = bounds.boundId,
                isBpAvailable = isBpAvailable,
                false,
                null,
                sessionIdNew = myTrip.myTripData?.customTripDataNew,
                expirationDateTimeUTC = FormatUtils.formatUtcTimestamp(
                    myTrip.myTripData?.expirationDateTimeUTC ?: ""
                )
            )
        }
    }

    override fun isArrivalInFuture(arrivalDateUtc: String): Boolean {
        // Arrival is pushed one hour later before comparing. If the date cannot be shifted, the
        // empty fallback never compares greater, so the result is false.
        val arrivalDateUTCPlusHour =
            DateUtils.subtractOrAddHoursFromDate(arrivalDateUtc, 1, "yyyyMMddHHmmss") ?: ""
        val currentDateTime =
            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)

        return arrivalDateUTCPlusHour > currentDateTime
    }

}
