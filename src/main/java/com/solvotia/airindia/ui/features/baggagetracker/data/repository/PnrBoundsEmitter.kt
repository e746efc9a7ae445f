package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnr
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets each PNR's bounds from [getPnrBounds] by its id, then emits the list.
 *
 * @param results PNRs whose bounds are to be filled in.
 */
internal suspend fun BaggageTrackerRepositoryImpl.emitPnrsWithBounds(
    collector: FlowCollector<List<BaggageTrackerPnr>>,
    results: List<BaggageTrackerPnr>,
) {
    // Each PNR is changed in place, so the caller's objects get the bounds too. An empty list
    // still emits once.
    collector.emit(results.map { it.bounds = getPnrBounds(it.id) ;it })
}
