/*
 * Groups a BaggageTrackerTagDB and a BaggageTrackerPnrDB into one immutable value.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder

data class BaggageTrackerDataBase(
    val tagDB: BaggageTrackerTagDB, val pnrDB: BaggageTrackerPnrDB
)
