package com.solvotia.airindia.ui.features.baggagetracker.domain.usecase

import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.BaggageTrackerUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Returns a [Flow] with all tag groups stored locally.
 *
 * The upstream flow runs on an IO dispatcher.
 */
class BaggageTrackerMyBagsTagUseCase(
    private val tagRepository: BaggageTrackerTagRepository
) : BaggageTrackerUseCase<Unit, Flow<List<BaggageTrackerTagGroupDBData>>> {

    override fun execute(data: Unit): Flow<List<BaggageTrackerTagGroupDBData>> {
        // data is ignored. This returns a flow whose upstream runs on IO once collected. Anything
        // the caller chains after it runs in the collector's own context.
        return tagRepository.getAllTagsGroupsData().flowOn(Dispatchers.IO)
    }
}
