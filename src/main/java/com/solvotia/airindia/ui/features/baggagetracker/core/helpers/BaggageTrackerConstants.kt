/*
 * Single shared constant: the brace-wrapped args placeholder text.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.helpers

object BaggageTrackerConstants {
    const val ARGUMENTS = "{args}"
}
