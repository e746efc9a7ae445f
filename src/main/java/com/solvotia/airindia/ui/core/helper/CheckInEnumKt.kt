/*
 * Boolean shortcuts on CheckInStatus. isCheckInAvailable holds for every status except
 * AllPassengersCheckedIn.
 */
@file:JvmName("CheckInEnumKt")

package com.solvotia.airindia.ui.core.helper

val CheckInStatus.allPassengersCheckedIn
    get() = this == CheckInStatus.AllPassengersCheckedIn

val CheckInStatus.atLeastOnePassengerCheckedIn
    get() = this == CheckInStatus.PartiallyCheckedIn || this == CheckInStatus.AllPassengersCheckedIn

val CheckInStatus.isCheckInAvailable
    get() = this == CheckInStatus.PartiallyCheckedIn || this == CheckInStatus.NotCheckedIn
