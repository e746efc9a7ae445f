/*
 * Supplies the combine machinery with a fresh null-filled array, one slot for each combined flow.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository

import kotlinx.coroutines.flow.Flow

class AllTagsGroupsCombineArrays(
    internal val flows: Array<out Flow<List<*>>>,
) : (() -> Array<List<*>?>) {
    override operator fun invoke(): Array<List<*>?> {
        return arrayOfNulls(flows.size)
    }
}
