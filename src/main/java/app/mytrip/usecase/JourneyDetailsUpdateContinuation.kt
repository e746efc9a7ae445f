/*
 * Fills in journey details on an already loaded TripsData and passes the result on to an outer
 * collector. invoke reads the first bound's departure date, the last name and the trip reference,
 * runs JourneyDetailsFetch inside a cold flow, and feeds each Resource it emits into
 * JourneyTripDataCollector. On success, that collector changes legs, bounds, passengers, journey
 * elements and the check-in table in place on the shared tripsData. It then emits the same
 * instance as success. Any status other than SUCCESS is forwarded as an error that carries only
 * the message.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable
import com.solvotia.airindia.ui.features.mytrip.core.models.JourneyElements
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.departureDateUtc as rescheduledDepartureDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.JourneyResponseData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Holds the use case and the TripsData instance that the nested collector both reads and mutates,
 * so callers see the changes on their own object.
 */
class JourneyDetailsUpdateContinuation(
    private val useCase: MyTripUseCase,
    private val tripsData: TripsData,
) {
    /**
     * Suspends until JourneyDetailsFetch finishes, because the flow is collected right here and
     * each emission is handled before the next one.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<TripsData>>) {
        // Only the first bound is used, through the aliased departureDateUtc extension. A missing
        // bound, date, last name or reference becomes an empty string rather than stopping the
        // fetch.
        val departureDateUtc = tripsData.boundsList?.firstOrNull()?.rescheduledDepartureDateUtc ?: ""
        val lastName = tripsData.myTripData?.lastName ?: ""
        val pnr = tripsData.myTripData?.reference ?: ""
        // Each value JourneyDetailsFetch emits into this flow goes straight to
        // JourneyTripDataCollector.emit, which in turn writes to the outer collector.
        flow { JourneyDetailsFetch(useCase, departureDateUtc, lastName, pnr)(this) }.collect(
            JourneyTripDataCollector(collector, tripsData)
        )
    }

    /**
     * Turns Resource<JourneyResponseData> into Resource<TripsData> by merging the response into
     * tripsData.
     */
    private class JourneyTripDataCollector(
        private val collector: FlowCollector<Resource<TripsData>>,
        private val tripsData: TripsData,
    ) :
        FlowCollector<Resource<JourneyResponseData>> {
        /**
         * Emits once to the outer collector for each value, except for a SUCCESS value whose data
         * is null, which emits nothing.
         */
        override suspend fun emit(value: Resource<JourneyResponseData>) {
            when (value.status) {
                Status.SUCCESS -> {
                    // With null data nothing is sent downstream, so the caller gets neither
                    // success nor error for this value.
                    value.data?.let { journeyResponseData ->
                        val legsList = tripsData.legsList
                        val bounds = tripsData.boundsList
                        // Without legs or bounds there is nothing to match against, so tripsData
                        // goes out unchanged. The return exits emit itself, because let is inline.
                        if (legsList.isNullOrEmpty() || bounds.isNullOrEmpty()) {
                            collector.emit(Resource.success(tripsData))
                            return
                        }

                        // Each flight in each payload is resolved through the flight dictionary by
                        // flightId, and that entry gives the times and airports used to match a
                        // leg.
                        journeyResponseData.responsePayload?.forEachIndexed { _, responsePayloadData ->
                            responsePayloadData.flights?.forEach { journeyFlights ->
                                val flightObj =
                                    journeyResponseData.dictionaries?.flight?.get(journeyFlights.flightId)
                                val utcArrivalDateTime = flightObj?.arrival?.dateTime
                                val utcDepartureDateTime = flightObj?.departure?.dateTime
                                val departureCode = flightObj?.departure?.locationCode
                                val arrivalCode = flightObj?.arrival?.locationCode
                                // A flight that lacks any of these four values is skipped, and its
                                // leg stays unenriched.
                                if (utcArrivalDateTime != null && utcDepartureDateTime != null && departureCode != null && arrivalCode != null) {
                                    // Both times are turned into the same UTC string form that the
                                    // legs store, so the equality test below compares like with
                                    // like. An empty conversion result skips the flight.
                                    val departureDate = DateUtils.convertToUtc(utcDepartureDateTime)
                                    val arrivalDate = DateUtils.convertToUtc(utcArrivalDateTime)
                                    if (departureDate.isNotEmpty() && arrivalDate.isNotEmpty()) {
                                        // A leg matches only when both airport codes and both UTC
                                        // times are exactly equal. Only the first matching leg is
                                        // updated.
                                        val legIndexData = legsList.indexOfFirst {
                                            it.departureCode == departureCode && it.arrivalCode == arrivalCode &&
                                                    it.departureDateUTC == departureDate && it.arrivalDateUTC == arrivalDate
                                        }
                                        if (legIndexData != -1 && legsList.size > legIndexData) {
                                            // Tags the matched leg with the payload's journeyId.
                                            // The bound is then found through the leg's boundId.
                                            legsList[legIndexData].journeyId = responsePayloadData.journeyId

                                            //Bound Data
                                            val boundIndexData =
                                                bounds.indexOfFirst { it.boundId == legsList[legIndexData].boundId }

                                            // The bound's opening time is set only while it is
                                            // still empty, so the first matching leg decides it.
                                            // The leg's own local and UTC times are overwritten on
                                            // every match.
                                            responsePayloadData.acceptanceEligibility?.eligibilityWindow?.openingDateTime?.let { startTime ->
                                                if (boundIndexData != -1 && bounds.size > boundIndexData) {
                                                    if (bounds[boundIndexData].checkInOpeningTimeUtc.isNullOrEmpty()) {
                                                        bounds[boundIndexData].checkInOpeningTimeUtc =
                                                            DateUtils.convertToUtc(startTime)
                                                    }
                                                }
                                                // Rewrites the offset ISO timestamp in the compact
                                                // yyyyMMddHHmmss pattern for local display.
                                                legsList[legIndexData].checkInOpeningTimeLocal =
                                                    DateUtils.isoFormatToDayMonthYear(
                                                        startTime,
                                                        "yyyy-MM-dd'T'HH:mm:ssXXX",
                                                        "yyyyMMddHHmmss"
                                                    )
                                                legsList[legIndexData].checkInOpeningTimeUtc =
                                                    DateUtils.convertToUtc(startTime)
                                            }


                                            // Closing time follows the same rules as opening time:
                                            // the bound keeps its first value, and the leg is
                                            // overwritten.
                                            responsePayloadData.acceptanceEligibility?.eligibilityWindow?.closingDateTime?.let { endTime ->
                                                if (boundIndexData != -1 && bounds.size > boundIndexData) {
                                                    if (bounds[boundIndexData].checkInClosingTimeUtc.isNullOrEmpty()) {
                                                        bounds[boundIndexData].checkInClosingTimeUtc =
                                                            DateUtils.convertToUtc(endTime)
                                                    }
                                                }
                                                // Uses the same pattern conversion as the local
                                                // opening time.
                                                legsList[legIndexData].checkInClosingTimeLocal =
                                                    DateUtils.isoFormatToDayMonthYear(
                                                        endTime,
                                                        "yyyy-MM-dd'T'HH:mm:ssXXX",
                                                        "yyyyMMddHHmmss"
                                                    )
                                                legsList[legIndexData].checkInClosingTimeUtc =
                                                    DateUtils.convertToUtc(endTime)
                                            }

                                            //Journey Element
                                            val journeyElementIds: ArrayList<String> =
                                                tripsData.legsList?.getOrNull(legIndexData)?.journeyElementIds as ArrayList<String>?
                                                    ?: arrayListOf()
                                            // Journey elements of this flight whose orderId equals
                                            // tripsData.pnr are appended to the leg's existing id
                                            // list. Ids already present are not checked for, so
                                            // matching the same leg again adds them again.
                                            val trips = journeyResponseData.dictionaries?.journeyElement?.values
                                                ?.filter { it.flightId == journeyFlights.flightId }
                                            trips?.forEach { filterData ->
                                                if (filterData.orderId == tripsData.pnr) {
                                                    filterData.id?.let {
                                                        journeyElementIds.add(it)
                                                    }
                                                }
                                            }
                                            // Writes the list back so the leg also holds it when
                                            // it started as null and a fresh list was created.
                                            tripsData.legsList?.getOrNull(legIndexData)?.journeyElementIds = journeyElementIds
                                        }
                                    }
                                }

                            }

                            // Requires tripsData.journeyElements to be a non-null ArrayList,
                            // because the unchecked cast throws otherwise. New entries are
                            // appended to the caller's list.
                            val journeyElements =
                                tripsData.journeyElements as ArrayList<JourneyElements>


                            //Traveler
                            val paxList = tripsData.paxList
                            // The traveler's orderId comes from the first dictionary journey
                            // element with the same travelerId. A null or empty orderId is
                            // accepted just like one equal to pnr.
                            responsePayloadData.travelers?.forEach { traveler ->
                                val orderId = journeyResponseData.dictionaries?.journeyElement?.values
                                    ?.firstOrNull { it.travelerId == traveler.travelerId }?.orderId
                                // Stored names are decrypted and compared in uppercase with the
                                // traveler's first listed name. Passengers that already have a
                                // journeyApiPersonalId are excluded, so two travelers with the
                                // same name fill two different passengers.
                                val paxIndex = paxList?.indexOfFirst { user ->
                                    AIUtils.decryptStringAESWithGCM(user.firstName)?.uppercase() == traveler.names?.firstOrNull()?.firstName?.uppercase() &&
                                            AIUtils.decryptStringAESWithGCM(user.lastName)?.uppercase() == traveler.names?.firstOrNull()?.lastName?.uppercase() &&
                                            user.journeyApiPersonalId.isNullOrEmpty() &&
                                            (orderId.isNullOrEmpty() || orderId == tripsData.pnr)
                                }
                                if (paxIndex != null && paxIndex != -1 && paxList != null && paxList.size > paxIndex) {
                                    // Missing traveler fields are stored as empty strings, not
                                    // null.
                                    paxList[paxIndex].journeyApiPersonalId = traveler.travelerId ?: ""
                                    paxList[paxIndex].dateOfBirth = traveler.dateOfBirth ?: ""
                                    paxList[paxIndex].gender = traveler.gender ?: ""
                                    // Only travelers with type INF get the accompanying traveler
                                    // id, read from the traveler dictionary. Others keep their
                                    // current value.
                                    if (traveler.passengerTypeCode == "INF") {
                                        paxList[paxIndex].journeyApiAccompanyPersonalId =
                                            journeyResponseData.dictionaries?.traveler?.get(
                                                traveler.travelerId
                                            )?.accompanyingTravelerId ?: ""
                                    }
                                }
                            }

                            // Contacts find their passenger through the journeyApiPersonalId set
                            // in the traveler loop above, so that loop must run first. Only the
                            // first travelerId of each contact is used.
                            responsePayloadData.contacts?.forEach { contact ->
                                val orderId = journeyResponseData.dictionaries?.journeyElement?.values
                                    ?.firstOrNull { it.travelerId == contact.travelerIds?.firstOrNull() }?.orderId
                                val paxIndex = paxList?.indexOfFirst { user ->
                                    user.journeyApiPersonalId == contact.travelerIds?.firstOrNull() &&
                                            (orderId.isNullOrEmpty() || orderId == tripsData.pnr)
                                }
                                if (paxIndex != null && paxIndex != -1 && paxList != null && paxList.size > paxIndex) {
                                    // The category, type and purpose strings must match exactly,
                                    // including the capital E in Email. The number or address is
                                    // encrypted before it is stored, and a null value clears the
                                    // field.
                                    if (contact.category == "personal" && contact.contactType == "phone" && contact.purpose == "notification") {
                                        paxList[paxIndex].mobileNumber =
                                            contact.number?.let { AIUtils.encryptStringWithAES(it) }
                                    } else if (contact.category == "personal" && contact.contactType == "Email" && contact.purpose == "notification") {
                                        paxList[paxIndex].email =
                                            contact.address?.let { AIUtils.encryptStringWithAES(it) }
                                    }
                                }
                            }

                            // Adds a JourneyElements entry only for dictionary elements whose
                            // orderId equals pnr. An id missing from the dictionary gives a null
                            // orderId and is skipped unless pnr is also null.
                            responsePayloadData.journeyElements?.forEach {
                                if (journeyResponseData.dictionaries?.journeyElement?.get(it.journeyElementId)?.orderId == tripsData.pnr) {
                                    // isMissingPasses is true for any print status other than
                                    // printed, including a null status.
                                    val journeyFilter = JourneyElements(
                                        journeyElementID = it.journeyElementId,
                                        journeyTravellerId = journeyResponseData.dictionaries?.journeyElement?.get(
                                            it.journeyElementId
                                        )?.travelerId,
                                        myTripReference = journeyResponseData.dictionaries?.journeyElement?.get(
                                            it.journeyElementId
                                        )?.orderId,
                                        isMissingPasses = journeyResponseData.dictionaries?.journeyElement?.get(
                                            it.journeyElementId
                                        )?.boardingPassPrintStatus != "printed"
                                    )
                                    journeyElements.add(journeyFilter)
                                }
                            }

                            // Starts from the existing check-in table, or a new list, and appends
                            // to it. It is assigned back at the end so that a newly created list
                            // is kept.
                            responsePayloadData.acceptance?.let {
                                val checkInTable =
                                    tripsData.checkInTable as ArrayList<CheckInTable>? ?: arrayListOf()
                                // An element whose orderId equals pnr is added, and so is one with
                                // no orderId at all. Only an element belonging to a different
                                // order is skipped. For example, with pnr ABC, orderId null is
                                // added, ABC is added and XYZ is left out.
                                it.checkedInJourneyElements?.forEach {
                                    val orderId =
                                        journeyResponseData.dictionaries?.journeyElement?.get(it.checkInId)?.orderId
                                    if (orderId != null) {
                                        if (orderId == tripsData.pnr) {
                                            checkInTable.add(
                                                CheckInTable(
                                                    journeyElementId = it.checkInId ?: "",
                                                    myTripReference = tripsData.pnr ?: "",
                                                    isCheckedIn = true
                                                )
                                            )
                                        }
                                    } else {
                                        checkInTable.add(
                                            CheckInTable(
                                                journeyElementId = it.checkInId ?: "",
                                                myTripReference = tripsData.pnr ?: "",
                                                isCheckedIn = true
                                            )
                                        )
                                    }
                                }
                                // Applies the same inclusion rule as the checked-in loop, but
                                // records isCheckedIn as false.
                                it.notCheckedInJourneyElements?.forEach {
                                    val orderId =
                                        journeyResponseData.dictionaries?.journeyElement?.get(it.checkInId)?.orderId
                                    if (orderId != null) {
                                        if (orderId == tripsData.pnr)
                                            checkInTable.add(
                                                CheckInTable(
                                                    journeyElementId = it.checkInId ?: "",
                                                    myTripReference = tripsData.pnr ?: "",
                                                    isCheckedIn = false
                                                )
                                            )
                                    } else {
                                        checkInTable.add(
                                            CheckInTable(
                                                journeyElementId = it.checkInId ?: "",
                                                myTripReference = tripsData.pnr ?: "",
                                                isCheckedIn = false
                                            )
                                        )
                                    }
                                }
                                tripsData.checkInTable = checkInTable
                            }
                        }
                        // Runs after every payload has been merged, and sends the same mutated
                        // tripsData instance that the caller passed in.
                        collector.emit(Resource.success(tripsData))
                    }
                }

                else -> {
                    // Any non-success status becomes an error carrying the message, or an empty
                    // one, with null data.
                    collector.emit(Resource.error(value.message ?: "", null))
                }
            }
        }

    }

}
