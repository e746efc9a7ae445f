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

/** M14: the claim form's airlines (with their retro-claim periods) are fetched from the content service and kept in Room. */
@RunWith(RobolectricTestRunner::class)
class ClaimAirlinesJobTest {
    @Before fun start() { BackendStub.start() }
    @After fun stop() = BackendStub.stop()

    private inline fun <reified T> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun claimAirlinesAreStoredForTheForm() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val retrofit = loyaltyRetrofit(OktaManager(app), "AI1000001")
        val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val store = PreferenceStore(app)
        val api = LoyaltyLandingModule.provideLoyaltyMemberDetails(retrofit)
        val prefs = LoyaltyLandingModule.provideLoyaltyUserPreferenceService(retrofit)
        val family = FamilyPoolModule.provideFamilyPoolUseCaseProvider(FamilyPoolModule.providesFamilyPoolRepository(
            FamilyPoolModule.provideLoyaltyMemberDetails(retrofit), FamilyPoolModule.provideFamilyPoolDao(db)))
        val repository = LoyaltyLandingModule.providesLoyaltyLandingRepository(api, api, api, api, api, api,
            db.getLoyaltyLandingBannerDao(), db.getLoyaltyCountryDao(), db.getLoyaltyStateDao(), db, store,
            db.getProfileMetaDataDao(), idle<AirIndiaRepository>(), family, prefs, db.getLoyaltyUserPreferencesDao(), prefs,
            db.getLoyaltyMinorDao(), app, idle<LoyaltyGoogleWalletApiService>())

        repository.getAirLineListFromServer()
        val stored = repository.getAirlineListFromDB().first()
        assertEquals(listOf("AI" to "12", "LH" to "6", "SQ" to "6"), stored.map { it.airlineCode to it.retroPeriod })
        db.close()
    }
}
