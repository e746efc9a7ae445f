/*
 * Wraps BookFlightViewModel.flightSearchForPointsBooking as a suspend function object and forwards
 * the booking details and membership data unchanged.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails

/**
 * Because it accepts nullable membership data, it also fits where a function taking non-null
 * membership data is expected, such as SearchFlightCollector's flightSearchFunction.
 */
class FlightSearchForPointsBookingFunction(
    private val viewModel: BookFlightViewModel,
) : suspend (
    FlightBookingDetails,
    MembershipDetails.ResponsePayload.MyMembershipData?
) -> Unit {
    override suspend fun invoke(
        flightBookingDetails: FlightBookingDetails,
        membershipData: MembershipDetails.ResponsePayload.MyMembershipData?,
    ) {
        viewModel.flightSearchForPointsBooking(
            flightBookingDetails,
            membershipData
        )
    }
}
