/*
 * Check-in progress across passengers: none, some, or all checked in.
 */
package com.solvotia.airindia.ui.core.helper

enum class CheckInStatus {
    NotCheckedIn,
    PartiallyCheckedIn,
    AllPassengersCheckedIn
}
