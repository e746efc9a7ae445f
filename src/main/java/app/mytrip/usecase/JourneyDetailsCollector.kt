/*
 * Passes every journey Resource to the downstream collector unchanged, whatever its status;
 * JourneyDetailsFetch uses it to collect the repository's journey flow.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.JourneyResponseData
import kotlinx.coroutines.flow.FlowCollector

class JourneyDetailsCollector(
    private val downstream: FlowCollector<Resource<JourneyResponseData>>
) : FlowCollector<Resource<JourneyResponseData>> {

    override suspend fun emit(value: Resource<JourneyResponseData>) {
        downstream.emit(value)
    }
}
