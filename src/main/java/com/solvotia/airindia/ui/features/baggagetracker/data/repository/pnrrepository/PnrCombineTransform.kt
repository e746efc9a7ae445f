package com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository

import Nf.h
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData
import kotlinx.coroutines.flow.FlowCollector

// Each time the combined flows emit, the stored PNR list is read again and emitted.
internal class PnrCombineTransform(
    private val repository: BaggageTrackerPnrRepositoryImpl
) : suspend (FlowCollector<List<BaggageTrackerPnrDBData>>, Array<List<BaggageTrackerPnrDBData>?>) -> Unit {
    /**
     * The values in it go unread; each emission just triggers a fresh read, so the output reflects
     * the stored rows at that moment.
     */
    override suspend fun invoke(
        collector: FlowCollector<List<BaggageTrackerPnrDBData>>,
        it: Array<List<BaggageTrackerPnrDBData>?>
    ) {
        val result = repository.pnrDB.pnr.getAll().h()
        collector.emit(result)
    }
}
