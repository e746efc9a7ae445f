/*
 * A click handler that captures one airline, which may be null, and records that choice in shared
 * state.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.loyalty.core.models.StarAlliance
import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class ClaimYourPointsScreen23_3_5_1_2_1_1(
    private val airline: StarAlliance?,
    private val selectedAirlineDetails: Ref.ObjectRef<StarAlliance?>,
    private val selectedAirline: MutableState<String>,
    private val showAirlineSearch: MutableState<Boolean>,
    private val changeDateSelected: MutableState<Boolean>,
    ) : Function0<Unit> {
    override fun invoke() {
        // The steps run in order: the airline code goes to claimYourPointsScreenLambda29 (null if
        // airline is null), the airline object goes into the shared ObjectRef, then
        // showAirlineSearch gets false and changeDateSelected gets true.
        claimYourPointsScreenLambda29(selectedAirline, airline?.airlineCode)
        selectedAirlineDetails.element = airline
        claimYourPointsScreenLambda45(showAirlineSearch, false)
        claimYourPointsScreenLambda58(changeDateSelected, true)
    }
}
