/*
 * Caches states in Room. insertAll replaces rows whose keys match, and getAllStates streams every
 * state sorted by name. getState streams only one country's states, in no set order, and both
 * Flows re-emit when the table changes.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyState
import kotlinx.coroutines.flow.Flow

@Dao
interface LoyaltyStateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(country: List<LoyaltyState>)
    @Query("SELECT * from loyalty_state ORDER BY stateName ASC")
    fun getAllStates(): Flow<List<LoyaltyState>>

    @Query("SELECT * from loyalty_state WHERE countryCode = :countryCode")
    fun getState(countryCode:String): Flow<List<LoyaltyState>>

}
