package com.solvotia.airindia.ui.core.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

// Some callers reach these helpers by their getter names; each hands back the property it names.

fun getAllPassengersCheckedIn(status: CheckInStatus): Boolean = status.allPassengersCheckedIn

fun getAtLeastOnePassengerCheckedIn(status: CheckInStatus): Boolean = status.atLeastOnePassengerCheckedIn

fun isCheckInAvailable(status: CheckInStatus): Boolean = status.isCheckInAvailable

fun getAirportFilterAndSortList(): (String, List<AirportDetails?>?, (List<AirportDetails?>?) -> Unit) -> Unit =
    airportFilterAndSortList

/** The bottom padding that keeps content clear of the bottom navigation bar. */
val navbarPadding: Dp
    @Composable get() = getNavbarPadding().dp
