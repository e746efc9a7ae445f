/*
 * Caches a member's WhatsApp, email and SMS consent flags in a Room table keyed by membershipId.
 * The flags can be read once or observed as a Flow that emits again after the table changes.
 * insertLoyaltyUserPreferencesToDB clears the table before inserting, so afterwards only the newly
 * inserted row remains. The update query writes only the three flags on an existing row.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyUserPreferences
import kotlinx.coroutines.flow.Flow

@Dao
interface LoyaltyUserPreferencesDao {

    /**
     * On a primary-key conflict the stored row is replaced instead of an exception being thrown.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLoyaltyUserPreferences(loyaltyUserPreferences: LoyaltyUserPreferences)

    /**
     * Changes only the rows whose membershipId matches; if none matches, nothing is written and no
     * row is created, so a row must already have been inserted.
     */
    @Query("UPDATE LoyaltyUserPreferences Set whatsappConsent = :whatsappConsent, emailConsent = :emailConsent, smsConsent = :smsConsent WHERE membershipId= :membershipId")
    suspend fun updateLoyaltyUserPreferencesToDB(
        membershipId: String,
        whatsappConsent: Boolean,
        emailConsent: Boolean,
        smsConsent: Boolean
    )

    /**
     * Returns null when no row has this membershipId.
     */
    @Query("SELECT * FROM LoyaltyUserPreferences WHERE membershipId= :membershipId")
    suspend fun getLoyaltyUserPreferences(membershipId: String): LoyaltyUserPreferences?

    @Transaction
    @Query("SELECT * FROM LoyaltyUserPreferences WHERE membershipId= :membershipId")
    fun getLoyaltyUserPreferencesAsFlow(
        membershipId: String
    ): Flow<LoyaltyUserPreferences?>

    /**
     * Removes the rows of every member, not only the current one.
     */
    @Query("DELETE FROM LoyaltyUserPreferences")
    suspend fun deleteUserPreferences()


    /**
     * Runs the delete and the insert in one transaction, so if the insert throws, the delete is
     * rolled back and the old row stays.
     */
    @Transaction
    suspend fun insertLoyaltyUserPreferencesToDB(loyaltyUserPreferences: LoyaltyUserPreferences){
        deleteUserPreferences() // remove old cached preferences
        insertLoyaltyUserPreferences(loyaltyUserPreferences)
    }

}
