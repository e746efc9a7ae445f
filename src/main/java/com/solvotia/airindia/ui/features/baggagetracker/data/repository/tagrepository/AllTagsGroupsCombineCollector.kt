/*
 * Exposes a flow that, once every flow in flows has emitted at least once and again on each later
 * emission from any of them, reads all tag groups from the database and passes that list
 * downstream. The file-wide visibility suppression is what allows calling the library's internal
 * combineInternal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kotlinx.coroutines.flow.internal.combineInternal

import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDBData

class AllTagsGroupsCombineCollector(
    internal val flows: Array<out Flow<List<*>>>,
    internal val repository: BaggageTrackerTagRepositoryImpl,
) : Flow<List<BaggageTrackerTagGroupDBData>> {

    /**
     * Combines [flows] and, whenever any of them emits, emits the tag groups
     * currently stored in the database.
     */
    override suspend fun collect(
        collector: FlowCollector<List<BaggageTrackerTagGroupDBData>>,
    ) {
        collector.combineInternal(
            flows = flows,
            arrayFactory = AllTagsGroupsCombineArrays(flows),
            transform = AllTagsGroupsCombineTransform(repository)
        )
    }
}
