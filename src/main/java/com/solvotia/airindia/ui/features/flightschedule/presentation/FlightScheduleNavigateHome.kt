/*
 * Navigation option that pops the back stack up to and including the "Home" route, using the
 * inclusive pop-up setting.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

import androidx.navigation.NavOptionsBuilder

internal object FlightScheduleNavigateHome : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("Home", FlightScheduleInclusivePopUp)
    }
}
