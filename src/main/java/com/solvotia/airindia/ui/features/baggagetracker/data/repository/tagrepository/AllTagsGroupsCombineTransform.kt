package com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository

import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDBData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class AllTagsGroupsCombineTransform(
    private val repository: BaggageTrackerTagRepositoryImpl,
) : suspend (FlowCollector<List<BaggageTrackerTagGroupDBData>>,
    Array<List<*>>) -> Unit {

    /**
     * Each upstream emission costs one database read. first() takes the current snapshot only, so
     * getAll() is not kept open between emissions.
     */
    override suspend fun invoke(
        collector: FlowCollector<List<BaggageTrackerTagGroupDBData>>,
        lists: Array<List<*>>
    ) {
        // The combined values are not used; the tag groups are read again from the database.
        repository.baggageTagDatabase.getTagGroup().getAll().first().also { collector.emit(it) }
    }
}
