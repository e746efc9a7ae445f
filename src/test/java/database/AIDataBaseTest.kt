package database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room hub every job stores through: Room finds AIDataBase_Impl, creates the schema, and a DAO reads back what another wrote. */
@RunWith(RobolectricTestRunner::class)
class AIDataBaseTest {
    @Test
    fun airportsStoredThroughTheDatabaseAreReadBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AIDataBase::class.java).allowMainThreadQueries().build()
        val airports = db.getAirportDao()
        val delhi = AirportDetails(airportCity = "Delhi", airportCode = "DEL", countryCode = "IN", countryName = "India", isPopular = true, isFavourite = true)
        airports.updateAll(arrayListOf(delhi, AirportDetails(airportCity = "Kochi", airportCode = "COK", countryCode = "IN", countryName = "India", isPopular = false)))
        // The image refresh rewrites a stored row in place.
        airports.insert(delhi.copy(airportCity = "New Delhi"))

        assertEquals("New Delhi", airports.getAirportCity("DEL"))
        assertEquals("IN", airports.getCountryCode("COK"))
        assertEquals(listOf("DEL"), airports.getPopularAirports()) // the favourite codes
        db.close()
    }
}
