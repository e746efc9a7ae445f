/*
 * Receives flight search resources and hands each one to handleFlightSearchResponse. The booking
 * details and membership data given to the constructor go along with it.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import kotlinx.coroutines.flow.FlowCollector

internal class PointsBookingFlightSearchCollector<T>(
    private val viewModel: BookFlightViewModel,
    private val flightBookingDetails: FlightBookingDetails,
    private val memberShipData: MembershipDetails.ResponsePayload.MyMembershipData?
) : FlowCollector<Resource<BookFlightMarketingResponse?>> {
    override suspend fun emit(value: Resource<BookFlightMarketingResponse?>) {
        // No status is skipped or altered before the handler runs, and a null memberShipData is
        // passed through unchanged.
        viewModel.handleFlightSearchResponse(flightBookingDetails, value,memberShipData)

    }
}
