/*
 * Reacts to the user choosing an airline. Invoking it passes the airline's code, a false flag for
 * the airline list and null for the four airport states to their setter helpers. It then hands
 * updateSauaInfo a copy of the booking info with the new code and both airports cleared. All
 * states come in through the constructor, so one instance always acts on the same airline and
 * state holders.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import androidx.compose.runtime.State as q0_2

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.SauaSeatTabOne
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

class AirlineSelectedAction(
    private val airline: StarAlliance?,
    private val uiLoyaltyState: LoyaltyLandingUiState,
    private val updateSauaInfo: (SauaSeatTabOne) -> Unit,
    private val selectedAirline: q0_2<String?>,
    private val showAirline: q0_2<Boolean>,
    private val fromAirportSelected: q0_2<String?>,
    private val toAirportSelected: q0_2<String?>,
    private val fromAirportAi: q0_2<AirportDetails?>,
    private val toAirportAi: q0_2<AirportDetails?>,
) : Function0<Unit> {
    override fun invoke() {
        // A null airline gives a null code, both here and in the booking copy below.
        setSelectedAirline(selectedAirline, airline?.airlineCode)
        setShowAirline(showAirline, false)
        // A new airline invalidates any airports picked before
        setFromAirportSelected(fromAirportSelected, null)
        setToAirportSelected(toAirportSelected, null)
        setFromAirportAi(fromAirportAi, null)
        setToAirportAi(toAirportAi, null)
        updateSauaInfo(
            uiLoyaltyState.bookingInfo.copy(
                airlineCode = airline?.airlineCode,
                fromAirport = null,
                toAirport = null,
            ),
        )
    }
}
