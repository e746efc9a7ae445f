/*
 * Room stores BaggageTrackerTagValidStatus as its enum name.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common

import androidx.room.TypeConverter

class BaggageTrackerTagValidStatusTypeConverter {
    @TypeConverter
    fun from(priority: BaggageTrackerTagValidStatus)  = priority.name

    /**
     * valueOf throws on any unrecognised stored string.
     */
    @TypeConverter
    fun to(priority: String) = BaggageTrackerTagValidStatus.valueOf(priority)
}
