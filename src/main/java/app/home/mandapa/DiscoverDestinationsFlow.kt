/*
 * Turns each emission of the source into a fresh destinations load whose result goes to the
 * downstream collector.
 */
package app.home.mandapa

import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits discover destinations data whenever the source emits.
 */
internal class DiscoverDestinationsFlow(
    private val source: Nf.o0_2<Int>,
    private val useCase: ContextualMandapaCardUseCase
) : Flow<DiscoverDestinationsData> {

    override suspend fun collect(collector: FlowCollector<DiscoverDestinationsData>) {
        // Each collect call subscribes to source again, so loads follow source emissions one by
        // one.
        source.collect(DiscoverDestinationsCollector(collector, useCase))
    }
}
