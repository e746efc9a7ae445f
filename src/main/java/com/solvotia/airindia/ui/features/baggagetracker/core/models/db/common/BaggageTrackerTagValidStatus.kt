/*
 * The four validity states stored in a tag's validStatus.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

enum class BaggageTrackerTagValidStatus {
    VALID,
    INVALID,
    UNKNOWN,
    LOADING
}
