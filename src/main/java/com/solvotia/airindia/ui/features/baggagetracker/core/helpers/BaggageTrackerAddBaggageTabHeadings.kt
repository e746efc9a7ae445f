/*
 * Add-baggage screen tabs, each holding its title's string resource id.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.helpers

import com.solvotia.airindia.R

enum class BaggageTrackerAddBaggageTabHeadings(val title: Int) {
    BAGTAG(R.string.baggage_tracker_bagtag),
    PNR(R.string.baggage_tracker_pnr);
}
