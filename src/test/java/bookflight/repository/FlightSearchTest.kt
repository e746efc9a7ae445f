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

    @After
    fun stop() = BackendStub.stop()

    // The booking form asks for the concession types each time it opens; they are fetched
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
