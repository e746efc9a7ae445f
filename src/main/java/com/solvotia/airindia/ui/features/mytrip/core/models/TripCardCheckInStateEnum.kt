/*
 * The check-in states a trip card can take.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

enum class TripCardCheckInStateEnum {
    NOT_STARTED,
    AVAILABLE,
    OVER,
    COMPLETED,
    OVER_NOT_ARRIVED_PARTIALLY_CHECKED_IN,
    OVER_NOT_ARRIVED
}
