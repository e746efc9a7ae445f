package loyalty

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.validation.OktaManager
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import member.loyaltyRetrofit
import member.loyaltyLandingRepository
import member.idle

/** Lists the loyalty forms pick from, fetched from the back end and kept in Room: the claim's airlines, the profile's countries and states. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyContentJobTest {
    @Before fun start() { BackendStub.start() }
    @After fun stop() { db.close(); BackendStub.stop() }

    private lateinit var db: AIDataBase

    private fun repository(): LoyaltyLandingRepository {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val retrofit = loyaltyRetrofit(OktaManager(app), "AI1000001")
        db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val store = PreferenceStore(app).apply { claimPointLastUpdatedTime = 0L } // a new database: the airline list's stamp starts over
        return loyaltyLandingRepository(app, retrofit, db, store, idle(), idle())
    }

    @Test
    fun claimAirlinesAreStoredForTheForm() = runBlocking {
        val repository = repository()
        repository.getAirLineListFromServer()
        val stored = repository.getAirlineListFromDB().first()
        assertEquals(listOf("AI" to "12", "LH" to "6", "SQ" to "6", "UK" to "12"), stored.map { it.airlineCode to it.retroPeriod })
    }

    @Test
    fun claimAirlinesAreNotFetchedAgainWithin48Hours() = runBlocking {
        val repository = repository()
        repository.getAirLineListFromServer()
        repository.getAirLineListFromServer()
        assertEquals(1, BackendStub.requests().count { it.contains("getStarAllianceAirlinesList") })
    }

    @Test
    fun profileCountriesAndStatesAreStoredForTheAddressForm() = runBlocking {
        val repository = repository()
        repository.getCountryFromApi()
        repository.getStateFromApi()
        assertEquals(listOf("GB", "IN"), repository.getAllCountries().first()?.map { it.countryCode }?.sorted())
        assertEquals(listOf("DL", "MH"), repository.getStatesOfCountry("IN").first()?.mapNotNull { it.stateCode }?.sorted())
    }
}
