/*
 * Deletes one My Bags card from local storage on the IO dispatcher, picking a repository by the
 * request's subtype. Bound and PNR deletions both go to the PNR repository, and tag group
 * deletions go to the tag repository.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCaseAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BaggageTrackerDeleteDataUseCase(
    val pnrRepository: BaggageTrackerPnrRepository,
    val tagRepository: BaggageTrackerTagRepository
) : BaggageTrackerUseCaseAsync<BaggageTrackerMyBagsCardDeleteRequest, Unit> {
    /**
     * The call returns only after the repository delete finishes, because withContext suspends
     * until its block completes.
     */
    override suspend fun execute(data: BaggageTrackerMyBagsCardDeleteRequest) {
        withContext(Dispatchers.IO) {
            when (data) {
                is BaggageTrackerMyBagsCardDeleteRequest.DeleteBound -> {
                    pnrRepository.delete(data)
                }

                is BaggageTrackerMyBagsCardDeleteRequest.DeleteTagGroup -> {
                    tagRepository.delete(data)
                }

                is BaggageTrackerMyBagsCardDeleteRequest.DeletePNR -> {
                    pnrRepository.delete(data)
                }
            }
        }
    }

}
