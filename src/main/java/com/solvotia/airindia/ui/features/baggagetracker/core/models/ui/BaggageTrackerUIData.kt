package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDBData

/**
 * Sealed, so an exhaustive when must cover both cases: one stored PNR bound, or one stored tag
 * group.
 */
sealed class BaggageTrackerUIData {
    data class PnrData(
        val pnrNumber: String,
        val lastName: String,
        val boundData: BaggageTrackerPnrBoundDBData
    ) : BaggageTrackerUIData()

    data class TagData(
        val tagData: BaggageTrackerTagGroupDBData
    ) : BaggageTrackerUIData()
}
