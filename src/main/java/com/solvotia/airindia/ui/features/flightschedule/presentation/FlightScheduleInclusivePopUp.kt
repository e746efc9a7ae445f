/*
 * Pop-up option that also removes the popUpTo target destination itself from the back stack.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

import androidx.navigation.PopUpToBuilder

internal object FlightScheduleInclusivePopUp : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
