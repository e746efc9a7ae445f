/*
 * Holds the baggage tracker screen state: the route, bag tags, flight and booking inputs, tab and
 * pager positions, and scanner flags, all as mutable fields and sets that can be changed in place.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.state

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.presentation.BaggageTrackerRoute

/**
 * The default departure date is read from DateUtils.getTodayMillis() each time an instance is
 * built.
 */
data class BaggageTrackerUIState(
    var route: BaggageTrackerRoute = BaggageTrackerRoute.ADD_BAGGAGE,
    var baggageTagList: MutableSet<String> = mutableSetOf(),
    var flightNumber: String = "",
    var departureDate: Long? = DateUtils.getTodayMillis(),
    var scannedBagTags: MutableSet<String> = mutableSetOf(),
    var isBagTagSelected: Boolean = true,
    var pnrNumber: String = "",
    var lastName: String = "",
    var isEnterManuallySelected: Boolean = false,
    var selectedTabIndexInAddBaggageFlowPage: Int = 0,
    var initialScannerIntroShown: Boolean = false,
    var pagerState: Int = 0,
    var isGalleryScanFailed: Boolean = false,
    var isArgsUpdated: Boolean = false
) {
    // Identity equality instead of the generated field-by-field comparison.
    override fun equals(other: Any?): Boolean {
        // Any.equals compares references, so a copy() with identical fields is still unequal.
        return super.equals(other)
    }

    /**
     * The identity hash stays the same when fields change, so it matches equals even after
     * in-place edits.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
