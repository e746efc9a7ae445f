/*
 * Saves profile metadata items into the profile_metadata table and streams the whole table back as
 * a Flow.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileMetaDataDao {

    /**
     * This is not a suspend function, so callers must run it off the main thread unless the
     * database allows main-thread queries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(metadataList: List<ProfileMetadata.ItemsItem>)

    @Query("SELECT * FROM profile_metadata")
    fun getAllMetadata(): Flow<List<ProfileMetadata.ItemsItem>>

}
