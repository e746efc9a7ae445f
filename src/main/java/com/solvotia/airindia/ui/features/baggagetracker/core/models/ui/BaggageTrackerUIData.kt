/*
 * Wraps a stored PNR bound or a stored tag group as one card type, so that lists can read a shared
 * id, creation time and departure date and can map either kind to the My Bags card model. Each
 * accessor is an exhaustive when over both subclasses.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDBData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus

sealed class BaggageTrackerUIData {
    data class PnrData(
        val pnrNumber: String,
        val lastName: String,
        val boundData: BaggageTrackerPnrBoundDBData
    ) : BaggageTrackerUIData()

    data class TagData(
        val tagData: BaggageTrackerTagGroupDBData
    ) : BaggageTrackerUIData()
}

/**
 * Null when the underlying record has no creation time.
 */
val BaggageTrackerUIData.localCreatedTime: String?
    get() = when (this) {
        is BaggageTrackerUIData.PnrData -> boundData.bound.createdOn
        is BaggageTrackerUIData.TagData -> tagData.baggageTrackerTagGroup.createdOn
    }

/**
 * Returns the bound id for a PNR card and the group id for a tag card, so the id alone does not
 * show the kind.
 */
val BaggageTrackerUIData.id: String
    get() = when (this) {
        is BaggageTrackerUIData.PnrData -> boundData.bound.id
        is BaggageTrackerUIData.TagData -> tagData.baggageTrackerTagGroup.id
    }

/**
 * PNR cards get the date from getDepartureDate on the bound, while tag cards read the group's
 * stored field.
 */
val BaggageTrackerUIData.departureDate: String?
    get() = when (this) {
        is BaggageTrackerUIData.PnrData -> boundData.getDepartureDate()
        is BaggageTrackerUIData.TagData -> tagData.baggageTrackerTagGroup.departureDate
    }

fun BaggageTrackerUIData.toMyBagsListUI(): BaggageTrackerForMyBagsUI {
    return when (this) {
        is BaggageTrackerUIData.PnrData -> {
            // With no flights, the airports and date become empty strings and operatorCode becomes
            // null.
            val firstFlight = boundData.flights.firstOrNull()
            val origin = firstFlight?.originAirport?.airportCode.orEmpty()
            val destination = firstFlight?.destinationAirport?.airportCode.orEmpty()
            val departureDate = firstFlight?.flight?.departureDate.orEmpty()
            val flightNumbers = boundData.flights.getFlightNumbersPnr()
            // Passenger count is the size of the pax list, so two passengers give "2".
            val noOfPassengers = boundData.paxList.size.toString()
            val totalBags = boundData.paxList.getTotalBagTagsCount().toString()
            val pnrNumber = pnrNumber
            val operatorCode = firstFlight?.flight?.marketingCarrierCode

            // A PNR card carries no tag status text.
            BaggageTrackerForMyBagsUI(
                origin = origin,
                destination = destination,
                departureDate = departureDate,
                flightNumbers = flightNumbers,
                pnrNumber = pnrNumber,
                passengerCount = noOfPassengers,
                bagsCount = totalBags,
                tagsStatusText = null,
                operatorCode = operatorCode
            )
        }

        is BaggageTrackerUIData.TagData -> {
            // Prefer the first valid tag, falling back to the first tag of the group
            val activeTag = tagData.tagsList.firstOrNull { it.tag?.validStatus == BaggageTrackerTagValidStatus.VALID }
                ?: tagData.tagsList.firstOrNull()

            // If the group has no tags or the chosen tag has no flights, the route fields stay
            // empty and operatorCode is null.
            val firstTagFlight = activeTag?.flights?.firstOrNull()

            val origin = firstTagFlight?.originAirport?.airportCode.orEmpty()
            val destination = firstTagFlight?.destinationAirport?.airportCode.orEmpty()
            // Reads scheduledDepartureDate, while the PNR branch reads departureDate.
            val departureDate = firstTagFlight?.flight?.scheduledDepartureDate.orEmpty()
            val flightNumbers = activeTag?.flights?.getFlightNumbersTag() ?: emptyList()
            // Tag cards derive no passenger count, so it is an empty string, not "0".
            val noOfPassengers = ""
            // Counts every tag in the group, valid or not, so three tags give "3".
            val totalBags = tagData.tagsList.size.toString()
            val pnrNumber: String? = null
            val operatorCode = firstTagFlight?.flight?.marketingCarrierCode

            BaggageTrackerForMyBagsUI(
                origin = origin,
                destination = destination,
                departureDate = departureDate,
                flightNumbers = flightNumbers,
                pnrNumber = pnrNumber,
                passengerCount = noOfPassengers,
                bagsCount = totalBags,
                tagsStatusText = null,
                operatorCode = operatorCode
            )
        }
    }
}
