package bookflight.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.bookflight.dao.ClassTypeSync
import app.bookflight.dao.ConcessionSync
import app.datastore.PreferenceStore
import app.flight.api.BookFlightApi
import androidx.room.Room
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

// Job C2: a multi-city search goes through the booking repository to the multi-city booking
// service, which answers with the booking-site link.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightSearchTest {
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw AssertionError("not used: ${m.name}") })

    private fun repository(concessions: ConcessionSync = unused(ConcessionSync::class.java)): BookFlightRepositoryImpl {
        val api = Retrofit.Builder().baseUrl(BackendStub.start() + "api-mobile.carrier.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(BookFlightApi::class.java)
        return BookFlightRepositoryImpl(
            unused(ClassTypeSync::class.java), concessions, api, api, api,
            PreferenceStore(ApplicationProvider.getApplicationContext<Application>()),
        )
    }

    private fun search(vararg legs: Triple<String, String, String>, travelers: String = """[{"passengerTypeCode":"ADT"}]""") = mapOf(
        "search" to """{"itineraries":[${legs.joinToString(",") { """{"originLocationCode":"${it.first}","destinationLocationCode":"${it.second}","departureDateTime":"${it.third}T00:00:00"}""" }}],"travelers":$travelers}""",
        "portalFacts" to "[]",
    )

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun multiCitySearchGoesToTheMultiCityService() = runBlocking {
        // BOM-MAA flies on Tuesdays, Thursdays and Saturdays; 22 December 2026 is a Tuesday
        val result = repository().getLoyaltyBookingData(search(Triple("DEL", "BOM", "2026-12-20"), Triple("BOM", "MAA", "2026-12-22")))
            .first { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, result.status)
        assertTrue(result.data!!.responsePayload!!.url!!.contains("E_LOCATION_2=MAA&B_DATE_2=20261222"))
        assertTrue(BackendStub.requests().any { it.endsWith("flight-booking/v1/search/multi-city") })
    }

    // Job C4: the booking form asks for the concession types each time it opens; they are fetched
    // once, stored, and kept for the sync interval.
    @Test
    fun concessionTypesAreFetchedOnceWithinTheSyncInterval() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        PreferenceStore(context).concessionApiLastUpdatedTime = 0L
        val db = Room.inMemoryDatabaseBuilder(context, AIDataBase::class.java).build()
        val repository = repository(db.getConcessionSync())
        repeat(2) { repository.getConcessionTypesFromServerAndInsertToDb() }
        assertEquals(1, BackendStub.requests().count { "concession-types" in it })
        assertTrue(repository.observeConcessionTypes().first().isNotEmpty())
        db.close()
    }
}
