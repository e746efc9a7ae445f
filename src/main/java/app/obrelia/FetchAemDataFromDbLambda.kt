package app.obrelia

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the AEM baggage-allowance data flow from the database and collects it
 * with [AemDataCollector], which publishes every snapshot to the ViewModel's state.
 */
class FetchAemDataFromDbLambda(
    private val viewModel: ObreLiaDetailViewModel,
) {
    /**
     * Collects on the caller's coroutine and suspends until the flow completes; the scope argument
     * is never read.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") `this`: CoroutineScope) {
        viewModel.obreLiaUseCase
            .aemData()
            .collect(AemDataCollector(viewModel))
    }
}
