package booking.mytrip

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.authentication.usecase.AuthenticationUseCase
import app.authentication.usecase.TripDetailsCoroutine
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-in member's upcoming bookings come from the loyalty PNR list; a signed-out user gets none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class LoyaltyTripsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    // The preference store outlives the test's application in this JVM: the member is signed out again
    @After
    fun signOut() = PreferenceStore(ApplicationProvider.getApplicationContext<AIApplication>()).setMembershipId(null)

    @Test
    fun signedInMembersUpcomingTripsAreListedAndSignedOutGetsNone() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        PreferenceStore(app).setMembershipId("AI1001")
        val component = app.generatedComponent() as AppComponent
        val useCase = (ViewModelProviderModule(component, null, SavedStateHandle()).myTripProvider.get() as MyTripViewModel).myTripUseCase
        assertTrue(useCase.getUpComingLoyaltyTrips("Sharma").isEmpty())

        withContext(Dispatchers.IO) {
            component.loyaltyLandingBannerDao.get().deleteAndCreateMyMemberShip(listOf(MembershipDetails.ResponsePayload.MyMembershipData(id = "AI1001")))
        }
        assertEquals(listOf("ABC123" to "SHARMA"), useCase.getUpComingLoyaltyTrips("Sharma"))
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "loyalty-pnrs" in it })
    }

    @Test
    fun signInStoresTheMembersUpcomingTrips() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        PreferenceStore(app).setMembershipId("AI1001")
        val component = app.generatedComponent() as AppComponent
        withContext(Dispatchers.IO) {
            component.loyaltyLandingBannerDao.get().deleteAndCreateMyMemberShip(listOf(MembershipDetails.ResponsePayload.MyMembershipData(id = "AI1001")))
        }
        val useCase = component.authenticationUseCase.get() as AuthenticationUseCase
        useCase.myTripUseCaseProvider.deleteTripAndDeregisterNotifications("ABC123")
        // what the sign-in launches with the member's last name
        TripDetailsCoroutine(useCase, "Sharma")(this)
        assertNotNull(useCase.myTripUseCaseProvider.getTrips().singleOrNull { it.myTripData?.reference == "ABC123" })
    }
}
