package home

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.bookflight.domain.BookFlightContract
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import app.network.api.ContentApi
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.home.data.repository.HomeRepositoryImpl
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The home page sections come from the CMS on a first run and are stored for the next start. */
@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {
    private val savedClassTypes = mutableListOf<ClassType>()

    private val bookFlight = object : BookFlightContract {
        override suspend fun getClassTypes(): List<ClassType> = savedClassTypes
        override suspend fun saveAirportList(airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>?) {}
        override suspend fun saveFlightSearch(airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>?) {}
        override suspend fun saveClassTypes(classTypes: List<ClassType>?) { savedClassTypes += classTypes.orEmpty() }
    }

    @Before
    fun startBackend() {
        BackendStub.start()
    }

    @After
    fun stopBackend() {
        BackendStub.stop()
    }

    @Test
    fun firstRunShowsTheCmsSectionsAndStoresThem() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder().baseUrl(BackendUrl.of("https://www.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(ContentApi::class.java)
        val repository = HomeRepositoryImpl(db.getHomeDao(), api, PreferenceStore(app), bookFlight)

        val emitted = repository.getHomeData().toList()

        val success = emitted.last { it.status == Status.SUCCESS }
        assertEquals("Taj Mahal", success.data?.data?.exploreIndiaList?.exploreIndiaItems?.single()?.title)
        assertEquals(listOf("Taj Mahal"), db.getHomeDao().getExploreIndiaItems().map { it.title })
        assertEquals(1, db.getHomeDao().getPrepareToTravelItems().size)
        assertEquals(2, savedClassTypes.size)
        db.close()
    }
}
