package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCaseAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case that returns a [BaggageTrackerPnrBoundDBData] for a given bound id.
 *
 * It delegates the call to [BaggageTrackerPnrRepository.getBoundDetails] on an IO
 * dispatcher.
 */
class BaggageTrackerBoundDetailsUseCase(
    private val pnrRepository: BaggageTrackerPnrRepository,
) : BaggageTrackerUseCaseAsync<String, BaggageTrackerPnrBoundDBData?> {

    /**
     * data is the bound id. A null result from the repository is returned unchanged, so callers
     * must handle a missing bound.
     */
    override suspend fun execute(data: String): BaggageTrackerPnrBoundDBData? {
        // Delegate to repository on IO dispatcher
        return withContext(Dispatchers.IO) { pnrRepository.getBoundDetails(data) }
    }
}
