/*
 * Looks up one tag group's details by its string key on the IO dispatcher and returns the
 * repository's nullable result directly.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCaseAsync

class BaggageTrackerTagGroupDetailsUseCase(
    val tagRepository: BaggageTrackerTagRepository,
) : BaggageTrackerUseCaseAsync<String, BaggageTrackerTagGroupDBData?> {

    /**
     * The return type is inferred from getTagGroupDetails, so it has to stay
     * BaggageTrackerTagGroupDBData? to match the interface.
     */
    override suspend fun execute(data: String) = withContext(Dispatchers.IO) {
        tagRepository.getTagGroupDetails(data)
    }

}
