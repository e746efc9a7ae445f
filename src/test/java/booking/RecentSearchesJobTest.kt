package booking

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.bookflight.domain.BookFlightUseCase
import app.datastore.PreferenceStore
import app.flight.api.BookFlightApi
import bookflight.repository.BookFlightRepositoryImpl
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

// Each search is kept in Room as a recent search, newest first; the same search again only
// moves it to the top, and a deleted one is gone.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentSearchesJobTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AIDataBase::class.java).allowMainThreadQueries().build()

    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw AssertionError("not used: ${m.name}") })

    @After
    fun close() = db.close()

    @Test
    fun searchesAreKeptNewestFirstWithoutRepeatsAndCanBeDeleted() = runBlocking {
        val store = PreferenceStore(context)
        val api = unused(BookFlightApi::class.java)
        val repository = BookFlightRepositoryImpl(db.getClassTypeSync(), db.getConcessionSync(), api, api, api, store)
        val useCase = BookFlightUseCase(repository, store, unused(LoyaltyUseCaseProvider::class.java))
        fun search(from: String, to: String) = FlightBookingDetails(
            tripType = TripType.ONE_WAY,
            airportList = listOf(AirportDetails(airportCode = from) to AirportDetails(airportCode = to)),
            selectedDates = listOf(1_900_000_000_000L to null),
            passengerDetails = Triple(2, 1, 0),
        )
        suspend fun recent(size: Int, first: String): List<FlightBookingDetails> {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                val list = repository.observeBookingsFromDb().first()
                if (list.size == size && list.first().airportList!!.single().second!!.airportCode == first) return list
                Thread.sleep(20)
            }
            return repository.observeBookingsFromDb().first()
        }

        useCase.saveFlightBookingDetailsToDB(search("DEL", "BOM"))
        recent(1, "BOM")
        Thread.sleep(5)
        useCase.saveFlightBookingDetailsToDB(search("BOM", "MAA"))
        assertEquals(listOf("MAA", "BOM"), recent(2, "MAA").map { it.airportList!!.single().second!!.airportCode })

        // The first search again: no second row, it comes back on top with what was asked
        Thread.sleep(5)
        useCase.saveFlightBookingDetailsToDB(search("DEL", "BOM"))
        val list = recent(2, "BOM")
        assertEquals(listOf("BOM", "MAA"), list.map { it.airportList!!.single().second!!.airportCode })
        assertEquals(search("DEL", "BOM"), list.first())

        repository.refreshBookings(list.first().id)
        assertEquals(listOf("MAA"), recent(1, "MAA").map { it.airportList!!.single().second!!.airportCode })
    }
}
