package com.solvotia.airindia.ui.features.baggagetracker.data.repository

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.tags.BaggageTrackerTagGroup
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets each tag group's tags list from [getTagGroupTags] by its id, then emits the list.
 *
 * @param results Tag groups whose tags are to be filled in.
 */
internal suspend fun BaggageTrackerRepositoryImpl.emitTagGroupsWithTags(
    collector: FlowCollector<List<BaggageTrackerTagGroup>>,
    results: List<BaggageTrackerTagGroup>,
) {
    // Groups are changed in place, not copied. There is one getTagGroupTags lookup per group, and
    // an empty list emits an empty list.
    collector.emit(results.map {
        it.tagsList = getTagGroupTags(it.id)
        it
    })
}
