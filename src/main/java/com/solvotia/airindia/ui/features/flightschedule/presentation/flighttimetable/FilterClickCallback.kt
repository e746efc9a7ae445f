/*
 * Wraps a no-argument filter-click handler so that each call simply forwards to it.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import kotlin.jvm.internal.Lambda

internal class FilterClickCallback(private val onFilterClick: () -> Unit) : Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        onFilterClick()
    }
}
