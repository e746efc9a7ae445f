/*
 * Adapts a handler for the chosen filters into a one-argument function object that passes the list
 * on unchanged.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import com.bratano.aicomponents.filter.models.Filters
import kotlin.jvm.internal.Lambda

/**
 * The arity of 1 given to Lambda matches invoke's single parameter.
 */
internal class FilterListCallback(private val applyFilterAndUpdateList: (List<Filters>) -> Unit) :
    Lambda<Unit>(1),
    (List<Filters>) -> Unit {

    override fun invoke(selectedList: List<Filters>) {
        applyFilterAndUpdateList(selectedList)
    }
}
