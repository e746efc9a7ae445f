package member

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import account.api.CustomerAccountApi
import app.airindia.repository.AirIndiaRepository
import app.auth.data.AuthRepositoryImpl
import app.authentication.usecase.AuthenticationUseCase
import app.datastore.PreferenceStore
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mytrip.MyTripUseCaseProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** After the web sign-in the member's details are fetched and kept; sign-out clears them and the session. */
@RunWith(RobolectricTestRunner::class)
class SignInSessionJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { BackendStub.start() }
        @AfterClass @JvmStatic fun stop() = BackendStub.stop()
    }

    /** Collaborators outside sign-in and loyalty (trips, widget, app settings): answer nothing. */
    private inline fun <reified T> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            when {
                m.returnType == java.lang.Boolean.TYPE -> false
                m.returnType.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any>()
                m.returnType == kotlinx.coroutines.flow.Flow::class.java -> kotlinx.coroutines.flow.emptyFlow<Any>()
                else -> null
            }
        } as T

    @Test
    fun memberIsKeptAfterSignInAndForgottenAfterSignOut() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val okta = OktaManager(app)
        val retrofit = loyaltyRetrofit(okta, "AI1000002")
        val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val store = PreferenceStore(app)
        store.fcmToken = "" // no push token on this device: sign-in registers no device
        val repository = loyaltyLandingRepository(app, retrofit, db, store, idle(), idle())
        val useCase = AuthenticationUseCase(AuthRepositoryImpl(retrofit.create(CustomerAccountApi::class.java)), LoyaltyLandingUseCase(repository, store),
            idle<AirIndiaRepository>(), store, okta, idle<AiWidgetUseCase>(), idle<MyTripUseCaseProvider>())

        val results = mutableListOf<Resource<MyMembershipData>>()
        useCase.performPostLoginActions { results += it }
        assertEquals(results.last().message, Status.SUCCESS, results.last().status)
        assertEquals("AI1000002", store.getMembershipId2())
        assertEquals("ravi.menon@example.com", store.getEmailId2())
        assertEquals("AI1000002", repository.getMyMembershipDetailsFromDB().first()?.single()?.membershipId)

        results.clear()
        useCase.performLogoutActions { results += it }
        assertEquals(Status.SUCCESS, results.last().status)
        assertNull(store.getMembershipId2())
        assertTrue(repository.getMyMembershipDetailsFromDB().first().isNullOrEmpty())
        assertTrue(okta.getCredentials() is CredentialResult.RefreshTokenDeleted)
        // the database stays open: the sign-in's follow-up work, launched without waiting, may still write to it
    }
}
