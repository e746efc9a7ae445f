package settings

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.di.ViewModelProviderModule
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.settings.presentation.viewmodels.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job N2: the settings switches reach the back end: trip reminders change the device's notification subscription, a channel switch the member's communication preferences, and each keeps what the back end answers.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class SettingsNotificationsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private val app get() = ApplicationProvider.getApplicationContext<AIApplication>()

    // The preference store outlives the test's application in this JVM
    @After
    fun restore() = PreferenceStore(app).run {
        fcmToken = ""
        tripNotificationUserPreference = true
        permissionStatusUpdated = false
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tripReminderAndWhatsappSwitchesAreSentAndKept() {
        val store = PreferenceStore(app)
        store.fcmToken = "n2-device"
        store.permissionStatusUpdated = true
        store.tripNotificationUserPreference = true
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).settingsProvider.get() as SettingsViewModel
        assertTrue(viewModel.uiState.value.isTripReminderEnabled)

        viewModel.setIsTripReminderEnabled(false)
        idleUntil { !viewModel.uiState.value.isTripReminderEnabled }
        assertFalse(viewModel.uiState.value.isTripReminderEnabled)
        assertFalse(store.tripNotificationUserPreference)
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "notification-subscriptions" in it })

        // On sign-in the screen fetches the member's stored consents; a switch then changes one of them
        val stored = { runBlocking { component.loyaltyUseCaseProvider.get().getLoyaltyUserPreferencesFromDbAsFlow("AI900800700").first() } }
        viewModel.refreshLoyaltyUserPreferences("AI900800700", "919876543210")
        idleUntil { stored() != null }
        assertEquals(BackendStub.requests().toString(), false, stored()?.whatsappConsent)
        viewModel.enableDisableWhatsappNotification(true, "AI900800700", "9876543210", "91", "member@example.com")
        idleUntil { stored()?.whatsappConsent == true && !viewModel.uiState.value.isLoading }
        assertEquals(BackendStub.requests().toString(), Triple(true, false, false), stored()?.let { Triple(it.whatsappConsent, it.emailConsent, it.smsConsent) })
        assertFalse(viewModel.uiState.value.isLoading)
    }
}
