package settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import backend.BackendStub
import backend.FlightInfoEndpoints
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.features.menu.core.models.MenuItems
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel
import com.solvotia.airindia.ui.features.settings.presentation.SettingsRoute
import com.solvotia.airindia.ui.features.settings.presentation.viewmodels.SettingsViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ConsentShows
import start.StartApp

// Settings (Home > menu > Settings) sends its notification switches to the back end, and hands "Manage preferences" over to the consent SDK's preference centre.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class SettingsRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val store get() = PreferenceStore(compose.activity)

    // The preference store outlives the test's application in this JVM
    @After
    fun restore() = store.run {
        fcmToken = ""
        tripNotificationUserPreference = true
        permissionStatusUpdated = false
    }

    /** Lets the app's main thread run until the condition holds (at most 10 s). */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            compose.waitForIdle()
            Thread.sleep(20)
        }
    }

    /** Opens Settings inside Home's menu, as the menu's Settings entry does, and returns its view model. */
    private fun openSettings(): SettingsViewModel {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Home") }
        compose.waitForIdle()
        val home = nav.currentBackStackEntry!!
        compose.runOnUiThread { ViewModelProvider(home)[HomeViewModel::class.java].setSelectedRouteAndData(HomeRoute.MENU_SCREEN, null) }
        compose.waitForIdle()
        val store = home.viewModelStore
        compose.runOnUiThread { (store.get(store.keys().single { it.endsWith(MenuViewModel::class.java.name) }) as MenuViewModel).setSelectedRoute(MenuItems.Settings.route) }
        compose.waitForIdle()
        return store.get(store.keys().single { it.endsWith(SettingsViewModel::class.java.name) }) as SettingsViewModel
    }

    // Trip reminders change the device's notification subscription; a channel switch changes the member's communication preferences, and the answer is stored.
    @Test
    fun notificationSwitchesReachTheBackEndAndAreKept() {
        store.fcmToken = "n2-device"
        store.permissionStatusUpdated = true
        store.tripNotificationUserPreference = true
        val settings = openSettings()
        assertTrue(settings.uiState.value.isTripReminderEnabled)

        compose.runOnUiThread { settings.setIsTripReminderEnabled(false) }
        waitFor { !settings.uiState.value.isTripReminderEnabled }
        assertFalse(store.tripNotificationUserPreference)
        assertTrue(BackendStub.requests().toString(), BackendStub.requests().any { "notification-subscriptions" in it })
        // The back end holds the device's trip subscription as the switch left it
        val held = FlightInfoEndpoints::class.java.getDeclaredField("subscriptions").apply { isAccessible = true }.get(null) as Map<*, *>
        assertEquals("{\"trip\":false}", held["n2-device"].toString())

        // On sign-in the screen fetches the member's consents; a switch then changes one of them
        val component = (compose.activity.application as AIApplication).generatedComponent() as AppComponent
        val stored = { runBlocking { component.loyaltyUseCaseProvider.get().getLoyaltyUserPreferencesFromDbAsFlow("AI1000002").first() } }
        compose.runOnUiThread { settings.refreshLoyaltyUserPreferences("AI1000002", "919876543210") }
        waitFor { stored() != null }
        assertEquals(BackendStub.requests().toString(), false, stored()?.whatsappConsent)
        compose.runOnUiThread { settings.enableDisableWhatsappNotification(true, "AI1000002", "9876543210", "91", "member@example.com") }
        waitFor { stored()?.whatsappConsent == true && !settings.uiState.value.isLoading }
        assertEquals(BackendStub.requests().toString(), Triple(true, false, false), stored()?.let { Triple(it.whatsappConsent, it.emailConsent, it.smsConsent) })

        // A refused change shows its alert and takes the loader away with it
        compose.runOnUiThread { settings.enableDisableEmailNotification(true, "AI000000000", "9876543210", "91", "member@example.com") }
        waitFor { settings.uiState.value.alertState != null }
        assertFalse(settings.uiState.value.isLoading)
    }

    // "Manage preferences" opens the consent SDK's preference centre (a stand-in here: what it shows is not tested).
    @Test
    fun managePreferencesOpensTheConsentPreferenceCentre() {
        val activity = compose.activity
        // The consent SDK is started by MainActivity from its bundled data
        waitFor { OTPublishersHeadlessSDK(activity).preferenceCenterData != null }
        val heard = ConsentShows().also { OTPublishersHeadlessSDK(activity).addEventListener(it) }
        val settings = openSettings()
        // The About section shows this build's version
        compose.onNodeWithText("8.7.0").performScrollTo().assertExists()
        compose.onNodeWithText(activity.getString(R.string.manage_preferences)).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(1, heard.preferenceCentres)
        // "Delete account", once confirmed, opens its steps page in Settings
        compose.onNodeWithText(activity.getString(R.string.delete_account)).performScrollTo().performClick()
        compose.onNodeWithText(activity.getString(R.string.proceed)).performClick()
        compose.waitForIdle()
        assertEquals(SettingsRoute.DELETE_ACCOUNT, settings.uiState.value.route)
    }
}
