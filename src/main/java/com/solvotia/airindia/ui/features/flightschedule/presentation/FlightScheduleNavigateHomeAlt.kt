/*
 * Pops the back stack through the "Home" route, applying the inclusive flag from
 * FlightScheduleInclusivePopUpAlt instead.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

import androidx.navigation.NavOptionsBuilder

internal object FlightScheduleNavigateHomeAlt : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("Home", FlightScheduleInclusivePopUpAlt)
    }
}
