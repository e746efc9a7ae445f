/*
 * Bundles picker visibility, an optional selected index that defaults to null, and the PNR, last
 * name and stored bounds the picker draws on.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData

data class BaggageTrackerJourneyPickerData(
    val showJourneyPicker: Boolean,
    val selectedItemIndexInJourneyPicker: Int? = null,
    val pnrNumber: String,
    val lastName: String,
    val bounds: List<BaggageTrackerPnrBoundDBData>,
)
