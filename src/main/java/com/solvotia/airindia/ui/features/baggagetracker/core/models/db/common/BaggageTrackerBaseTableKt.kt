/*
 * Expiry check on any base-table row, measuring seconds between the current UTC time and its
 * createdOn via DateUtils with the same date pattern.
 */
@file:JvmName("BaggageTrackerBaseTableKt")

package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import com.solvotia.airindia.ui.core.helper.DateUtils

// Cached rows are considered stale after 15 minutes (900 seconds)
fun <T : BaggageTrackerBaseTable> T.isDataExpired(): Boolean {
    val currentTime =
        BaggageTrackerBaseTable.getCurrentTime()
    val timeDiffInSeconds = DateUtils.getTimeDifferenceInSeconds(
        "yyyy-MM-dd HH:mm:ss",
        currentTime,
        createdOn,
        true
    )
    // Exactly 900 still counts as fresh.
    return timeDiffInSeconds > 900L
}
