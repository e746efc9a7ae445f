@file:JvmName("BoundsKt")

package com.solvotia.airindia.ui.features.mytrip.core.models

import com.solvotia.airindia.ui.core.helper.DateUtils

val Bounds.arrivalDateUtc: String
    get() = updatedArrivalDateUtc ?: arrivalDateUtc

val Bounds.departureDateUtc: String
    get() = updatedDepartureDateUtc ?: departureDateUtc

val Bounds.localDepartureDate: String
    get() = updatedLocalDepartureDate ?: localDepartureDate

val Bounds.localArrivalDate: String
    get() = updatedLocalArrivalDate ?: localArrivalDate

val Bounds.duration: Long
    get() = updatedDuration ?: duration ?: 0L

/*
    Returns checkInOpeningTimeUtc unless it equals the departure date or the closing time,
    in which case it is generated from the departure date
 */
fun Bounds.getCheckInOpeningTimeUtc() : String ?{
    // The fallback is 48 hours before the original departure time, also in yyyyMMddHHmmss.
    return if (departureDateUtc == checkInOpeningTimeUtc || checkInClosingTimeUtc == checkInOpeningTimeUtc) {
        // Generate checkInTime manually from DepartureDate
        // bufferTimeInHours = -48
        DateUtils.subtractOrAddHoursFromDate(departureDateUtc, -48, "yyyyMMddHHmmss")
    } else {
        // Give checkInTimeUtc value as received
        checkInOpeningTimeUtc
    }
}

/*
    Returns checkInClosingTimeUtc unless it equals the departure date or the opening time,
    in which case it is generated from the (updated) departure date
 */
fun Bounds.getCheckInClosingTimeUtc(isInternational: Boolean) : String ?{
    // If both check-in times are null they compare equal, so a closing time is still generated.
    // The fallback is 2 hours (international) or 1 hour before the updated departure when set.
    return if (departureDateUtc == checkInClosingTimeUtc || checkInClosingTimeUtc == checkInOpeningTimeUtc) {
        // Generate checkInTime manually from DepartureDate
        // bufferTimeInHours = -2 if international else -1
        DateUtils.subtractOrAddHoursFromDate(updatedDepartureDateUtc ?: departureDateUtc, if (isInternational) -2 else -1, "yyyyMMddHHmmss")
    } else {
        // Give checkInTimeUtc value as received
        checkInClosingTimeUtc
    }
}

/**
 * True only when the API supplied both check-in times.
 */
fun Bounds.isNewCheckInTimeAvailableFromAPI(): Boolean{
    return checkInOpeningTimeUtc != null && checkInClosingTimeUtc != null
}
