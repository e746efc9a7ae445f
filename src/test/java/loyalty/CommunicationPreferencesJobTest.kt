package loyalty

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.settings.presentation.viewmodels.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import member.signInMember
import member.signOutMember
import start.idleUntil

/** A signed-in member turns e-mail offers on in Settings; the service keeps it, and Settings shows it when opened again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class CommunicationPreferencesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()
    private val component get() = app.generatedComponent() as AppComponent

    @After
    fun signOut() = signOutMember(component)

    @Test
    fun emailConsentIsKeptAndShownAgain() {
        val loyalty = component.loyaltyUseCaseProvider.get()
        signInMember(component, "AI1000002")
        // sign-in fetches the member's consents in the background
        val stored = { runBlocking { loyalty.getLoyaltyUserPreferencesFromDb("AI1000002") } }
        idleUntil { stored() != null }
        assertFalse(stored()!!.emailConsent)

        val settings = { SettingsViewModel(component.preferenceStore.get(), component.mainRepository.get(), component.notificationUseCase.get(), app, loyalty) }
        val first = settings()
        first.enableDisableEmailNotification(true, "AI1000002", "9876501234", "91", "ravi.menon@example.com")
        idleUntil { stored()?.emailConsent == true || first.uiState.value.alertState != null }
        assertNull(first.uiState.value.alertState)
        assertTrue(stored()!!.emailConsent)

        val reopened = settings()
        idleUntil { reopened.uiState.value.isEmailNotificationEnabled }
        assertEquals(Triple(false, true, false), reopened.uiState.value.run { Triple(isSMSPushNotificationEnabled, isEmailNotificationEnabled, isWhatsappNotificationEnabled) })
        val read = runBlocking { loyalty.getAndUpdateLoyaltyUserPreferences("AI1000002", false, "").first { it.status != Status.LOADING } }
        assertEquals(true, read.data?.emailConsent)
    }
}
