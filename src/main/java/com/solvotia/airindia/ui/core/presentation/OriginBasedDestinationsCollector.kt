/*
 * Handles each emission of a destinations-for-origin request. A loading emission reports only the
 * loading flag through the callback. Any other emission records the returned destination codes and
 * the origin code on the view model, then reports the origin. When a destination code was
 * requested and the list is non-empty, the third argument tells whether that code is missing;
 * otherwise it is null.
 */
package com.solvotia.airindia.ui.core.presentation

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

class OriginBasedDestinationsCollector(
    private val onSuccessCallback: (
        origin: AirportDetails?,
        isOriginFlightsLoading: Boolean,
        isDestAvailable: Boolean?
    ) -> Unit,
    private val viewModel: CoreViewModel,
    private val originAirportDetails: AirportDetails,
    private val destinationAirportCode: String?
) : FlowCollector<Resource<OriginBasedDestinations>> {
    override suspend fun emit(response: Resource<OriginBasedDestinations>) {
        if (response.status == Status.LOADING) {
            onSuccessCallback(
                null,
                true,
                null
            )
        } else {
            // Error emissions reach this branch too; with no data the list is null, nothing is
            // added, and the availability argument is null.
            val destinationList = response.data?.destinationData?.mapNotNull { it.airportCode }
            destinationList?.let {
                // Codes are appended to whatever destinationsFilter already holds.
                viewModel.destinationsFilter.addAll(it)
            }
            viewModel.filterAirportCode = originAirportDetails.airportCode

            // With a requested destination, report whether it is missing from the origin's destinations
            if (!destinationAirportCode.isNullOrBlank()) {
                if (!destinationList.isNullOrEmpty()) {
                    onSuccessCallback(
                        originAirportDetails,
                        false,
                        destinationList.contains(destinationAirportCode).not()
                    )
                    return
                }
            }

            onSuccessCallback(
                originAirportDetails,
                false,
                null
            )
        }
    }
}
