package com.solvotia.airindia.ui.features.baggagetracker.data.local

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.google.firebase.crashlytics.FirebaseCrashlytics

interface BaggageTrackerBaseDao<T> {

    /**
     * Inserts the value into the db
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertValue(value: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(value: T)

    @Delete
    suspend fun delete(value: T)

    /**
     * Inserts the value; on failure reports the error together with the row's log data and rethrows it
     */
    suspend fun insert(value: T) {
        try {
            insertValue(value)
        } catch (e: Exception) {
            // Builds the log data only when the insert has failed.
            val logData = value.createLogData()
            FirebaseCrashlytics.getInstance()
                .recordException(Exception(logData.toJsonLog(), e))
            // Rethrows after reporting, so callers still see the failure.
            throw e
        }
    }
}
