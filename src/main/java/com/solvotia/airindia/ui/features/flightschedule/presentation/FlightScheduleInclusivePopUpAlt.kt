/*
 * Sets the inclusive flag so the named popUpTo destination is popped along with everything above
 * it.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

import androidx.navigation.PopUpToBuilder

internal object FlightScheduleInclusivePopUpAlt : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
