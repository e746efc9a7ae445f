/*
 * Exposes the locally stored PNR list as a Flow whose upstream work runs on the IO dispatcher.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Returns a reactive [Flow] containing all PNR data loaded from the local data
 * source.
 */
class BaggageTrackerMyBagsPNRUseCase(
    private val pnrRepository: BaggageTrackerPnrRepository,
) : BaggageTrackerUseCase<Unit, Flow<List<BaggageTrackerPnrDBData>>> {

    override fun execute(data: Unit): Flow<List<BaggageTrackerPnrDBData>> {
        // flowOn moves only the repository flow to IO. Collectors still get each emitted list in
        // their own context, and nothing runs until a collector starts collecting.
        return pnrRepository.getAllPNRData().flowOn(Dispatchers.IO)
    }
}
