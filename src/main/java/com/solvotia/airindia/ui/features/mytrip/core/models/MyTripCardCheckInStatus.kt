/*
 * Holds a trip card's check-in state, defaulting to OVER, plus an optional time difference.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class MyTripCardCheckInStatus(
    var checkInStatus: TripCardCheckInStateEnum = TripCardCheckInStateEnum.OVER,
    var checkInMessageTimeDifference: Long? = null
)
