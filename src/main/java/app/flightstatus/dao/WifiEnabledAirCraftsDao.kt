package app.flightstatus.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.WifiEnabledAirCrafts

/** Room DAO of the aircraft tail numbers that have on-board Wi-Fi (implemented by WifiEnabledAirCraftsDaoImpl). */
@Dao
interface WifiEnabledAirCraftsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAirCrafts(airCrafts: List<WifiEnabledAirCrafts>)

    @Query("DELETE FROM wifi_enabled_air_crafts")
    suspend fun deleteAllAirCrafts()

    @Transaction
    suspend fun deleteAndInsertWifiEnabledAirCraft(airCrafts: List<WifiEnabledAirCrafts>) {
        deleteAllAirCrafts()
        insertAirCrafts(airCrafts)
    }

    @Query("SELECT EXISTS(SELECT 1 FROM wifi_enabled_air_crafts WHERE tail_number = ? COLLATE NOCASE)")
    suspend fun hasWifiAvailableForAirCraft(tailNumber: String): Boolean
}
