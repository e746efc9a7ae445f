/*
 * Deletes old baggage data from the PNR repository and then from the tag repository on the IO
 * dispatcher; it takes no input and returns nothing.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCaseAsync

class BaggageTrackerPerformCleanUseCase(
    private val pnrRepository: BaggageTrackerPnrRepository,
    private val tagRepository: BaggageTrackerTagRepository,
) :
    BaggageTrackerUseCaseAsync<Unit, Unit> {

    override suspend fun execute(data: Unit) {
        withContext(Dispatchers.IO) {
            // The two deletes run in order in one coroutine, so if the first one throws, the tag
            // cleanup does not run.
            pnrRepository.deleteOldData()
            tagRepository.deleteOldData()
        }
    }

}
