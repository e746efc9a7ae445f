/*
 * Turns a destination lookup for one origin airport into a reload of the filtered airport list. A
 * loading status reports loading through the callback. Success and error both reload the list with
 * the domestic flag and then report loading as finished. Only success adds destination codes to
 * destinationsFilter and stores the origin code.
 */
package com.solvotia.airindia.ui.core.presentation

import kotlinx.coroutines.flow.FlowCollector
import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status

class FilteredAirportListFromDbCollector(
    private val onSuccessCallback: (Boolean?, Boolean, String?) -> Unit,
    private val viewModel: CoreViewModel,
    private val originAirportCode: String,
    private val showOnlyDomesticFlights: Boolean?
) : FlowCollector<Resource<OriginBasedDestinations>> {

    override suspend fun emit(value: Resource<OriginBasedDestinations>) {
        if (value.status == Status.LOADING) {
            onSuccessCallback(null, true, null)
        } else {
            if (value.status == Status.SUCCESS) {
                // Codes are appended, entries with a null airportCode are skipped, and missing
                // data adds nothing.
                viewModel.destinationsFilter.addAll(
                    value.data?.destinationData?.mapNotNull { it.airportCode } ?: listOf()
                )

                viewModel.setFilterAirportCode(originAirportCode)
            }
            viewModel.getAirportListFromDBWithFilter(showOnlyDomesticFlights)
            onSuccessCallback(null, false, null)
        }
    }
}
