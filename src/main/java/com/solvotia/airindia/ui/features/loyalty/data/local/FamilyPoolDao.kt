/*
 * Stores a family pool and its members in Room, and getFamilyPoolWithMembers reads them back
 * together as one Flow. The two transaction methods clear or replace both tables in one step, so
 * observers see either the old state or the new one.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPool
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolMember
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.models.FamilyPoolWithMembers
import kotlinx.coroutines.flow.Flow

@Dao
interface FamilyPoolDao {
    // Null while the pool table is empty
    @Query("SELECT * FROM family_pool")
    fun getFamilyPoolWithMembers(): Flow<FamilyPoolWithMembers?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFamilyPool(familyPool: FamilyPool): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFamilyPoolMembers(item: List<FamilyPoolMember>)

    @Query("DELETE FROM family_pool")
    suspend fun deleteFamilyPool()

    @Query("DELETE FROM family_pool_member")
    suspend fun deleteFamilyPoolMembers()

    @Transaction
    suspend fun deleteAllFamilyPoolAndMembers() {
        deleteFamilyPoolMembers()
        deleteFamilyPool()
    }

    /**
     * Deletes the old pool and inserts the new one. It then writes the new pool's returned row id
     * into each member's familyPoolId before the members are inserted, so the members link to the
     * new pool. The caller's member objects are changed in place, and the Long id is narrowed with
     * toInt.
     */
    @Transaction
    suspend fun deleteAndCreateFamilyPool(familyPool: FamilyPool,members: List<FamilyPoolMember>) {
        deleteFamilyPool()
        val familyPoolId = insertFamilyPool(familyPool).toInt()
        members.forEach { it.familyPoolId = familyPoolId }
        deleteFamilyPoolMembers()
        insertFamilyPoolMembers(members)
    }
}
