/*
 * Caches the country list in Room. insertAll replaces rows whose keys match, getAllCountries
 * streams every country sorted by countryCode, and the two suspend lookups fetch one country or
 * the telCountryCode of the IN row.
 */
package com.solvotia.airindia.ui.features.loyalty.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import kotlinx.coroutines.flow.Flow

@Dao
interface LoyaltyCountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(country: List<LoyaltyCountry>)
    @Query("SELECT * from loyalty_country ORDER BY countryCode ASC")
    fun getAllCountries(): Flow<List<LoyaltyCountry>>

    /**
     * Returns a list, which is empty when no IN row is stored.
     */
    @Query("SELECT telCountryCode from loyalty_country WHERE countryCode = 'IN'")
    suspend fun getTelCountryCode(): List<String>

    @Query("SELECT * from loyalty_country WHERE countryCode = :countryCode")
    suspend fun getCountry(countryCode:String): LoyaltyCountry

}
