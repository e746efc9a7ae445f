/*
 * Gives combineInternal a fresh array sized to the number of source flows, all entries null, into
 * which the flows' latest values are copied before each transform call.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData
import kotlinx.coroutines.flow.Flow

internal class PnrCombineArrayFactory(
    private val flows: Array<out Flow<*>>
) : Function0<Array<List<BaggageTrackerPnrDBData>?>> {
    override fun invoke() = Array<List<BaggageTrackerPnrDBData>?>(flows.size) { null }
}
