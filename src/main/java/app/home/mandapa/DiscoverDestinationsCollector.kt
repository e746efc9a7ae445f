package app.home.mandapa

import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each trigger value to the destinations data
 * loaded by [ContextualMandapaCardUseCase] and passes it downstream.
 */
internal class DiscoverDestinationsCollector(
    private val collector: FlowCollector<DiscoverDestinationsData>,
    private val useCase: ContextualMandapaCardUseCase
) : FlowCollector<Int> {

    /**
     * Every source value starts a new load, and the source stays suspended until the loaded data
     * is emitted downstream.
     */
    override suspend fun emit(value: Int) {
        // The trigger value itself is not used
        collector.emit(useCase.loadDestinationsData(true))
    }
}
