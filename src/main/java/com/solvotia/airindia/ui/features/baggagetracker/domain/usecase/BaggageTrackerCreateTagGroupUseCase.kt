package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewGroupResult
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCaseAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case responsible for creating a new tag group.
 *
 * It invokes [BaggageTrackerTagRepository.createGroupId] on an IO dispatcher
 * and returns the resulting [CreateNewGroupResult].
 */
class BaggageTrackerCreateTagGroupUseCase(
    private val tagRepository: BaggageTrackerTagRepository
) : BaggageTrackerUseCaseAsync<CreateNewTagGroupRequest, CreateNewGroupResult> {

    /**
     * Creates a new group using [data] and returns the response from the repository.
     */
    override suspend fun execute(data: CreateNewTagGroupRequest): CreateNewGroupResult {
        // The switch to IO keeps the repository work off the caller's dispatcher, so a main-thread
        // caller is not blocked.
        return withContext(Dispatchers.IO) {
            // Nothing here catches exceptions, so a failure in createGroupId reaches the caller.
            tagRepository.createGroupId(data)
        }
    }
}
