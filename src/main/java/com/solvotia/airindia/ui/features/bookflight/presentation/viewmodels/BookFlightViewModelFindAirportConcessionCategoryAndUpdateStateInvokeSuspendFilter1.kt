/*
 * Wraps an upstream flow of destination resources so that each collector receives the values
 * through the status filter in Filter2.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations
import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookFlightViewModelFindAirportConcessionCategoryAndUpdateStateInvokeSuspendFilter1(private val upstream: Flow<Resource<out OriginBasedDestinations?>>) : Flow<Resource<out OriginBasedDestinations?>> {
    override suspend fun collect(collector: FlowCollector<Resource<out OriginBasedDestinations?>>) {
        // Each call to collect runs upstream.collect again, with a new filter wrapped around the
        // given collector.
        upstream.collect(BookFlightViewModelFindAirportConcessionCategoryAndUpdateStateInvokeSuspendFilter2(collector))
    }
}
