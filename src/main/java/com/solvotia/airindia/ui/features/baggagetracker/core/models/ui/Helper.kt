/*
 * Extension helpers that turn the baggage tracker's stored PNR bounds, passengers, flights and
 * tags into values the screens show: route endpoints, names, counts, flight labels, tags and claim
 * belts. The bound-level functions pick legs by their order field, so "first" and "last" mean the
 * lowest and highest order, not list position. Every belt lookup goes through one private builder
 * that needs a non-blank belt, and the bound-level lookup first keeps only tags with a valid
 * status. No call order is required, since each function reads only its receiver and, for the time
 * check, the current clock.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.core.helpers.BaggageTrackerEnumWindow
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.toBaggageTrackerFlight
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroupTag
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrFlightWithAirportDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrPaxDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrTagDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagFlightDBData
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber

/**
 * True when any passenger on the bound has at least one tag, and false for an empty passenger
 * list.
 */
internal fun BaggageTrackerPnrBoundDBData.atLeastOnePassengerHasOneBagTag(): Boolean =
    paxList.any { it.tags.isNotEmpty() }

internal fun List<BaggageTrackerPnrBoundDBData>.getActiveBounds(): List<BaggageTrackerPnrBoundDBData> =
    filter {
        // Keeps the bounds whose trackable window equals the active-bound status, in their input
        // order.
        it.bound.trackableWindow == BaggageTrackerEnumWindow.ACTIVE_BOUND.trackingWindowStatus
    }

internal fun BaggageTrackerPnrBoundDBData.getDepartureAirportCode(): String? {
    // The lowest order is the first leg, and an empty flight list gives null.
    val firstFlight = flights.minByOrNull { it.flight.order }
    return firstFlight?.originAirport?.airportCode
}

internal fun BaggageTrackerPnrBoundDBData.getDepartureDate(): String? {
    val firstFlight = flights.minByOrNull { it.flight.order }
    return firstFlight?.flight?.departureDateUtc
}

internal fun BaggageTrackerPnrBoundDBData.getArrivalAirportCode(): String? {
    // The highest order is the last leg, so arrival data comes from the final destination.
    val lastFlight = flights.maxByOrNull { it.flight.order }
    return lastFlight?.destinationAirport?.airportCode
}

internal fun BaggageTrackerPnrBoundDBData.getArrivalDate(): String? {
    val lastFlight = flights.maxByOrNull { it.flight.order }
    return lastFlight?.flight?.arrivalDateUtc
}

internal fun BaggageTrackerPnrBoundDBData.getFirstAIFlight(): BaggageTrackerPnrFlightWithAirportDBData? {
    val aiFlights =
        flights.sortedBy { it.flight.order }.find { it.flight.operatingCarrierCode == "AI" && it.flight.marketingCarrierCode == "AI" }
    return aiFlights ?: flights.firstOrNull()
}

internal fun BaggageTrackerPnrPaxDBData.getFullName(): String {
    val firstName = pax.firstName
    val lastName = pax.lastName
    val title = pax.title

    // Null or empty parts are dropped before joining with single spaces. For example, a null title
    // with first "X" and last "Y" gives "X Y", and all parts missing gives an empty string.
    val fullName = listOfNotNull(
        title.takeUnless { it.isNullOrEmpty() },
        firstName.takeUnless { it.isNullOrEmpty() },
        lastName.takeUnless { it.isNullOrEmpty() }
    ).joinToString(" ")

    return fullName
}

internal fun List<BaggageTrackerPnrPaxDBData>.getPassengersSortedByBaggageCount(): List<BaggageTrackerPnrPaxDBData> =
    this.sortedByDescending { it.tags.count() }

/**
 * Sums the tag counts over all passengers, and an empty list gives 0.
 */
internal fun List<BaggageTrackerPnrPaxDBData>.getTotalBagTagsCount(): Int =
    this.fold(0) { acc, pax -> acc + pax.tags.count() }

internal fun List<BaggageTrackerPnrFlightWithAirportDBData>.getFlightNumbersPnr(): List<String> =
    this.map { flightData ->
        buildString {
            // The label is carrier, space, number, so "AI" and "101" give "AI 101". A missing
            // number leaves only the carrier, and a missing carrier leaves a leading space before
            // the number.
            if (flightData.flight.marketingCarrierCode != null) append(flightData.flight.marketingCarrierCode)
            if (flightData.flight.flightNumber != null) append(" ")
            if (flightData.flight.flightNumber != null) append(flightData.flight.flightNumber)
        }
    }

internal fun List<BaggageTrackerTagGroupTagFlightDBData>.getFlightNumbersTag(): List<String> =
    this.map { flightData ->
        buildString {
            // Same labelling as the PNR version, but the flight itself may be null, which yields
            // an empty string for that entry.
            if (flightData.flight?.marketingCarrierCode != null) append(flightData.flight?.marketingCarrierCode)
            if (flightData.flight?.flightNumber != null) append(" ")
            if (flightData.flight?.flightNumber != null) append(flightData.flight?.flightNumber)
        }
    }

internal fun List<BaggageTrackerTagGroupTagDBData>.toTags(): List<BaggageTrackerTagGroupTag> =
    this.mapNotNull { it.tag }

internal fun List<BaggageTrackerTagGroupTagDBData>.getValidTags(): List<BaggageTrackerTagGroupTagDBData> =
    this.filter { it.tag?.validStatus == BaggageTrackerTagValidStatus.VALID }

internal fun BaggageTrackerPnrTagDBData.toBaggageTrackerTag(): BaggageTrackerTag? {
    // Gives null when the row has no tag. Routes are taken from the row rather than the tag, and
    // each linked flight is converted.
    return tag?.let {
        BaggageTrackerTag(
            id = it.id,
            tag = it.tag,
            connectedId = it.connectedId,
            airportCode = it.airportCode,
            airportName = it.airportName,
            airportCity = it.airportCity,
            statusCode = it.statusCode,
            statusText = it.statusText,
            timeStamp = it.timeStamp,
            validStatus = it.validStatus,
            carrierCode = it.carrierCode,
            flightNumber = it.flightNumber,
            createdOn = it.createdOn,
            routes = routes,
            flights = flights.map { it1 -> it1.flight.toBaggageTrackerFlight() }
        )
    }
}

/**
 * The claim belt that the tag's last status names, at the airport of that status; null while the
 * status names no belt.
 */
internal fun BaggageTrackerPnrTagDBData.getBaggageClaimBeltNumberData(): BaggageClaimBeltNumber? {
    return tag?.run { beltNumber(airportCode, airportName, conveyorBelt) }
}

/**
 * Same belt lookup as above, for a tag-group row.
 */
internal fun BaggageTrackerTagGroupTagDBData.getBaggageClaimBeltNumberData(): BaggageClaimBeltNumber? {
    return tag?.run { beltNumber(airportCode, airportName, conveyorBelt) }
}

private fun beltNumber(airportCode: String?, airportName: String?, conveyorBelt: String?): BaggageClaimBeltNumber? =
    conveyorBelt?.takeIf { it.isNotBlank() }?.let { BaggageClaimBeltNumber(airportCode.orEmpty(), airportName.orEmpty(), it) }

internal fun BaggageTrackerUIData.TagData.getBaggageClaimBeltNumberData(): BaggageClaimBeltNumber? {
    // The first tag in list order that names a belt wins, and a list with no belt gives null.
    return tagData.tagsList.map { it.getBaggageClaimBeltNumberData() }.firstOrNull { it != null }
}

/**
 * Walks the passengers in order, then each passenger's tags in order, and returns the first belt
 * found, or null when none is found.
 */
internal fun BaggageTrackerPnrBoundDBData.getBaggageClaimBeltNumberData(): BaggageClaimBeltNumber? {
    // Only tags with a valid status are considered
    return paxList.mapNotNull { paxData ->
        paxData.tags.mapNotNull { tagData ->
            if (tagData.tag?.validStatus == BaggageTrackerTagValidStatus.VALID) tagData.getBaggageClaimBeltNumberData() else null
        }
    }.flatten().firstOrNull()
}

/**
 * Compares the arrival time shifted by 8 hours with the current time, both as text in the
 * fixed-width pattern "yyyy-MM-dd HH:mm:ss", so text order matches time order. If the shift gives
 * 18:00 on the arrival day, the result stays true until the clock passes 18:00. Without an arrival
 * date, the empty string sorts below any time, so the result is false.
 */
internal fun BaggageTrackerPnrBoundDBData.isBoundWithInEightHoursAfterArrival(): Boolean {
    return (getArrivalDate()?.let { arrivalDate ->
        DateUtils.subtractOrAddHoursFromDate(
            arrivalDate,
            8,
            "yyyy-MM-dd HH:mm:ss"
        )
    } ?: "").compareTo(
        DateUtils.getCurrentDateTime(
            "yyyy-MM-dd HH:mm:ss",
            true
        )
    ) > 0
}
