package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model.LoyaltyMinorDBModel

/**
 * Data access object for loyalty minor records.
 */
@Dao
interface LoyaltyMinorDao {
    @Query("DELETE FROM loyalty_minor_table")
    suspend fun clear()

    /**
     * With REPLACE, rows sharing a userId overwrite each other, so the last duplicate in the list
     * wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(minorList: List<LoyaltyMinorDBModel>)

    /**
     * Atomically replaces all minor records with the provided list.
     *
     * @param minorList List of LoyaltyMinorDBModel entries to insert into the table.
     */
    @Transaction
    suspend fun clearAndInsert(minorList: List<LoyaltyMinorDBModel>) {
        // Because clear and insert share one transaction, readers never see a half-emptied table.
        // An empty list leaves the table empty.
        clear()
        insert(minorList)
    }

    /**
     * Returns the number of rows in the `loyalty_minor_table`.
     *
     * This is a suspending database query that returns the total number of persisted minor records.
     *
     * @return The total count of records in `loyalty_minor_table`.
     */
    @Query("SELECT COUNT(*) FROM loyalty_minor_table")
    suspend fun getMinorCount(): Int

    @Query("SELECT * FROM loyalty_minor_table")
    suspend fun getAll(): List<LoyaltyMinorDBModel>
}
