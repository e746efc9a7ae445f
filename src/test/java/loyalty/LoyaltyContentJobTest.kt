package loyalty

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.validation.OktaManager
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.di.LoyaltyLandingModule
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyGoogleWalletApiService
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di.FamilyPoolModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p3.loyaltyRetrofit
import java.lang.reflect.Proxy

/** Lists the loyalty forms pick from, fetched from the back end and kept in Room: M14's claim airlines, M7's countries and states. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyContentJobTest {
    @Before fun start() { BackendStub.start() }
    @After fun stop() { db.close(); BackendStub.stop() }

    private inline fun <reified T> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private lateinit var db: AIDataBase

    private fun repository(): LoyaltyLandingRepository {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val retrofit = loyaltyRetrofit(OktaManager(app), "AI1000001")
        db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val store = PreferenceStore(app)
        val api = LoyaltyLandingModule.provideLoyaltyMemberDetails(retrofit)
        val prefs = LoyaltyLandingModule.provideLoyaltyUserPreferenceService(retrofit)
        val family = FamilyPoolModule.provideFamilyPoolUseCaseProvider(FamilyPoolModule.providesFamilyPoolRepository(
            FamilyPoolModule.provideLoyaltyMemberDetails(retrofit), FamilyPoolModule.provideFamilyPoolDao(db)))
        return LoyaltyLandingModule.providesLoyaltyLandingRepository(api, api, api, api, api, api,
            db.getLoyaltyLandingBannerDao(), db.getLoyaltyCountryDao(), db.getLoyaltyStateDao(), db, store,
            db.getProfileMetaDataDao(), idle<AirIndiaRepository>(), family, prefs, db.getLoyaltyUserPreferencesDao(), prefs,
            db.getLoyaltyMinorDao(), app, idle<LoyaltyGoogleWalletApiService>())
    }

    @Test
    fun claimAirlinesAreStoredForTheForm() = runBlocking {
        val repository = repository()
        repository.getAirLineListFromServer()
        val stored = repository.getAirlineListFromDB().first()
        assertEquals(listOf("AI" to "12", "LH" to "6", "SQ" to "6"), stored.map { it.airlineCode to it.retroPeriod })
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
