/*
 * Wraps a flight search as a callback that takes no arguments. Invoking it first clears any shown
 * alert synchronously. It then launches the search with the captured booking details and
 * membership data in viewModelScope. As a result, invoke returns at once and the search is
 * cancelled along with that scope.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SearchFlightInvokeLambda(
    private val viewModel: BookFlightViewModel,
    private val flightSearchFunction: suspend (flightBookingDetails: FlightBookingDetails, memberShipData: MembershipDetails.ResponsePayload.MyMembershipData) -> Unit,
    private val flightBookingDetails: FlightBookingDetails,
    private val memberShipData: MembershipDetails.ResponsePayload.MyMembershipData
) :
    () -> Unit {
    override fun invoke() {
        viewModel._alertState.update { alertState -> null }
        viewModel.viewModelScope.launch {
            flightSearchFunction.invoke(flightBookingDetails, memberShipData)
        }
    }
}
