/*
 * Defines the storage interface for saved trips, where a trip row and its child tables (bounds,
 * legs, passengers, fares, journey elements, check-in, additional services) are linked by the
 * booking reference, plus weather rows. Implementations supply the per-table reads and writes, and
 * the default methods combine them. getTripsData reads each table by reference and rebuilds one
 * TripsData. saveTripsData goes the other way: it inserts or updates the trip row first and then
 * saves each child list. The two name queries scan every trip, look up its legs and keep those
 * whose arrival time passes a test, returning the reference and decrypted last name.
 */
package app.trip.dao

import app.util.TripStatus
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServicesTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.JourneyElements
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips
import com.solvotia.airindia.ui.features.mytrip.core.models.PaxTable
import com.solvotia.airindia.ui.features.mytrip.core.models.TotalFareTable
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData
import com.solvotia.airindia.ui.features.mytrip.core.models.utcArrivalDate

/**
 * Storage contract for all trip-related data.
 */
interface TripStore {

    /**
     * Rows are keyed by the trip's reference; saveTripsData calls getTrip first and uses
     * insertTrip only when no row exists.
     */
    fun insertTrip(trip: MyTrips)
    fun getTrip(reference: String): MyTrips?
    fun getAllTrips(): ArrayList<MyTrips>
    fun deleteTrip(reference: String)

    fun getPendingTrips(): ArrayList<MyTrips>
    fun getExpiredTrips(): ArrayList<MyTrips>
    fun updateTripFlag(tripId: String, flag: Boolean)
    /**
     * Each field is passed separately and all but the two booleans are nullable; saveTripsData
     * passes false for either boolean when the source value is null.
     */
    fun updateTripDetails(
        reference: String?,
        lastName: String?,
        messageString: String?,
        tripType: String?,
        lastModifiedTime: String?,
        bookingStatus: String?,
        isTttPnr: Boolean,
        expirationDateTimeUtc: String?,
        isPaymentPending: Boolean
    )

    fun deleteTripData(reference: String)

    fun getBounds(reference: String): ArrayList<Bounds>
    fun getTripSegments(reference: String, boundId: String, legId: String): ArrayList<String>
    fun getTripReferences(): ArrayList<String>
    fun saveBounds(bounds: List<Bounds>)

    fun getLegs(reference: String): ArrayList<Legs>
    fun getTotalFares(reference: String): ArrayList<TotalFareTable>
    fun getJourneyElements(reference: String): ArrayList<JourneyElements>
    fun getPaxList(reference: String): ArrayList<PaxTable>
    fun getPaxTable(paxId: String): PaxTable?
    fun getCheckInTables(reference: String): ArrayList<CheckInTable>
    fun getBookingStatus(reference: String): String?
    fun getAdditionalServices(reference: String): ArrayList<AdditionalServicesTable>

    fun saveLegs(legs: List<Legs>)
    fun saveTotalFares(totalFares: List<TotalFareTable>)
    fun saveJourneyElements(journeyElements: List<JourneyElements>)
    fun savePaxList(paxList: List<PaxTable>)
    fun saveCheckInTables(checkInTables: List<CheckInTable>)
    fun saveAdditionalServices(additionalServices: List<AdditionalServicesTable>)

    fun saveCustomTripData(reference: String, customTripData: CustomTripDataNew)
    fun updateCustomTripData(reference: String?, customTripData: CustomTripDataNew?)

    fun saveWeatherEntry(airportCode: String, date: String, hour: String)
    fun saveWeatherList(weatherList: List<WeatherData>)

    /**
     * Returns upcoming trip names within the next 72 hours (pnr, lastName pairs).
     */
    fun getUpcomingTripNames(): ArrayList<Pair<String, String>> {
        // Each trip costs one extra getLegs lookup, so the work grows with the number of saved
        // trips.
        val allTrips = getAllTrips()
        return ArrayList(allTrips.mapNotNull { trip ->
            val arrivalUtc = getLegs(trip.reference).firstOrNull()?.utcArrivalDate
            if (arrivalUtc != null && DateUtils.isWithin72Hours(arrivalUtc)) {
                // A last name that does not decrypt to a value drops the whole trip from the
                // result instead of returning a blank name.
                val decryptedName = AIUtils.getDecryptedString(trip.lastName)
                if (decryptedName != null) Pair(trip.reference, decryptedName) else null
            } else null
        })
    }

    /**
     * Assembles a full [TripsData] from individual table lookups.
     */
    fun getTripsData(referenceNumber: String): TripsData? {
        // A missing trip row ends the lookup before any child table is read.
        val trip = getTrip(referenceNumber) ?: return null
        val boundsList = getBounds(referenceNumber)
        val legsList = getLegs(referenceNumber)
        val totalFares = getTotalFares(referenceNumber)
        val journeyElements = getJourneyElements(referenceNumber)
        val paxList = getPaxList(referenceNumber)
        val checkInList = getCheckInTables(referenceNumber)
        val additionalList = getAdditionalServices(referenceNumber)

        // Bounds and legs must both be non-empty, while passengers, fares and the other lists may
        // be empty. For example, a trip with two legs but no stored bounds returns null, not a
        // partial TripsData.
        if (boundsList.isNotEmpty() && legsList.isNotEmpty()) {
            return TripsData(
                trip,
                boundsList,
                legsList,
                paxList,
                totalFares,
                journeyElements,
                checkInList,
                additionalList,
                trip.reference,
                TripStatus.SUCCESS
            )
        }
        // Callers get the same null here as for a missing trip.
        return null
    }

    /**
     * Returns references and lastName for trips with arrivalUtcDate after [currentTime].
     */
    fun getTripNamesAfter(currentTime: String): ArrayList<Pair<String, String>> {
        val allTrips = getAllTrips()
        return ArrayList(allTrips.mapNotNull { trip ->
            // getLegs is oldest departure first, so the trip's arrival is its last leg's.
            val arrivalUtc = getLegs(trip.reference).lastOrNull()?.utcArrivalDate
            // This compares strings, so it follows time order only when both values share the same
            // fixed-width format.
            if (arrivalUtc != null && arrivalUtc > currentTime) {
                val decryptedName = AIUtils.getDecryptedString(trip.lastName)
                if (decryptedName != null) Pair(trip.reference, decryptedName) else null
            } else null
        })
    }

    /**
     * Persists a weather entry for each complete item, then the whole weather list.
     */
    fun syncWeatherData(weatherData: List<WeatherData>) {
        // Only items with airport code, date and hour all set get their own entry.
        weatherData.forEach { data ->
            if (data.airportCode != null && data.hour != null && data.date != null) {
                saveWeatherEntry(data.airportCode, data.date, data.hour)
            }
        }
        // The full list, including incomplete items, is saved after the entries. With three items
        // where one has no hour, two entries are written and then a list of three.
        saveWeatherList(weatherData)
    }

    /**
     * Persists a full [TripsData] — inserts or updates the trip row,
     * then saves all child entities (legs, bounds, etc).
     */
    fun saveTripsData(tripsData: TripsData) {
        // When myTripData is null no trip row is written, yet the child lists below are still
        // saved.
        tripsData.myTripData?.let { trip ->
            val existing = getTrip(trip.reference)
            // getTrip decides between insert and update, so saving the same reference twice
            // updates the row instead of adding a second one.
            if (existing == null) {
                insertTrip(trip)
            } else {
                updateTripDetails(
                    reference = trip.reference,
                    lastName = tripsData.myTripData?.lastName,
                    messageString = tripsData.myTripData?.messageString,
                    tripType = tripsData.myTripData?.tripType,
                    lastModifiedTime = tripsData.myTripData?.lastModifiedTime,
                    bookingStatus = tripsData.myTripData?.bookingStatus,
                    isTttPnr = tripsData.myTripData?.isTTTPnr ?: false,
                    expirationDateTimeUtc = tripsData.myTripData?.expirationDateTimeUTC,
                    isPaymentPending = tripsData.myTripData?.isPaymentPending ?: false
                )
            }
        }
        // Each null list is skipped, and the child lists are saved in this fixed order after the
        // trip row.
        tripsData.boundsList?.let { saveBounds(it) }
        tripsData.legsList?.let { saveLegs(it) }
        tripsData.paxList?.let { savePaxList(it) }
        tripsData.totalFareList?.let { saveTotalFares(it) }
        tripsData.journeyElements?.let { saveJourneyElements(it) }
        tripsData.checkInTable?.let { saveCheckInTables(it) }
        tripsData.additionalServicesTable?.let { saveAdditionalServices(it) }
    }
}
