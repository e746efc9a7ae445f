/*
 * Wraps a no-argument filter reset handler, and calling it forwards straight to that handler.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import kotlin.jvm.internal.Lambda

internal class ResetFilterCallback(private val resetFilter: () -> Unit) : Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        resetFilter()
    }
}
