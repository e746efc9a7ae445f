/*
 * Adapts a handler for the chosen sort, a pair of a nullable sort field and a sort order, into a
 * one-argument function object. Calling it passes the pair on unchanged, including a null field.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import kotlin.jvm.internal.Lambda
import scheduleoptions.SortByType as SortField
import scheduleoptions.SortingType as SortOrder

internal class SortSelectionCallback(
    private val applySortingAndUpdateList: (
        Pair<SortField?, SortOrder>,
    ) -> Unit,
) : Lambda<Unit>(
    1,
),
    (
        Pair<SortField?, SortOrder>,
    ) -> Unit {

    override fun invoke(
        selectedSortType: Pair<SortField?, SortOrder>,
    ) {
        applySortingAndUpdateList(
            selectedSortType,
        )
    }
}
