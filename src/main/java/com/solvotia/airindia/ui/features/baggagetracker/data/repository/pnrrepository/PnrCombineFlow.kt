// combineInternal is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Merges several flows of stored PNR lists into one flow whose emissions are produced by
 * PnrCombineTransform.
 */
internal class PnrCombineFlow(
    private val flows: Array<out Flow<List<BaggageTrackerPnrDBData>?>>,
    private val repository: BaggageTrackerPnrRepositoryImpl
) : Flow<List<BaggageTrackerPnrDBData>> {
    /**
     * Combining starts only when this flow is collected, and nothing is emitted until every source
     * flow has emitted at least once.
     */
    override suspend fun collect(collector: FlowCollector<List<BaggageTrackerPnrDBData>>) {
        val flows2 = flows
        // The factory is sized from the same flows2 array, so its slot count matches the number of
        // flows.
        collector.combineInternal(flows2, PnrCombineArrayFactory(flows2), PnrCombineTransform(repository))
    }
}
