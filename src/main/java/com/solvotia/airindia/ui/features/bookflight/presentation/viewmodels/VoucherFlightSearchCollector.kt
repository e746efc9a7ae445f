/*
 * Collects flight search resources and delegates each one to the view model's
 * handleFlightSearchResponse. It passes along the booking details and membership data captured
 * when it was created.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import kotlinx.coroutines.flow.FlowCollector

internal class VoucherFlightSearchCollector<T>(
    private val viewModel: BookFlightViewModel,
    private val flightBookingDetails: FlightBookingDetails,
    private val memberShipData: MembershipDetails.ResponsePayload.MyMembershipData?
) : FlowCollector<Resource<BookFlightMarketingResponse?>> {
    override suspend fun emit(value: Resource<BookFlightMarketingResponse?>) {
        // The handler gets every emitted resource whatever its status, and memberShipData reaches
        // it as given, null included.
        viewModel.handleFlightSearchResponse(flightBookingDetails, value,memberShipData)
    }
}
