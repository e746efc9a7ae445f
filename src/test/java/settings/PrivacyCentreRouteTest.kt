package settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import backend.BackendStub
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.features.menu.core.models.MenuItems
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp

// Job N3: Settings' "Manage preferences" hands over to the consent SDK's preference centre (the SDK is a stand-in: what it shows is not tested).
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class PrivacyCentreRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Hears what the consent SDK tells its listeners. */
    private class Heard : OTEventListener() {
        var preferenceCentreShown = 0
        override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) { preferenceCentreShown++ }
        override fun onShowBanner(reason: OTUIDisplayReason?) {}
        override fun onHideBanner() {}
        override fun onBannerClickedAcceptAll() {}
        override fun onBannerClickedRejectAll() {}
        override fun onHidePreferenceCenter() {}
        override fun onPreferenceCenterAcceptAll() {}
        override fun onPreferenceCenterRejectAll() {}
        override fun onPreferenceCenterConfirmChoices() {}
        override fun onShowVendorList() {}
        override fun onHideVendorList() {}
        override fun onVendorConfirmChoices() {}
        override fun onVendorListVendorConsentChanged(vendorId: String?, consent: Int) {}
        override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitimateInterest: Int) {}
        override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consent: Int) {}
        override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitimateInterest: Int) {}
        override fun allSDKViewsDismissed(interactionType: String?) {}
    }

    @Test
    fun managePreferencesOpensTheConsentPreferenceCentre() {
        val activity = compose.activity
        // The consent SDK is started by MainActivity from its bundled data
        compose.waitUntil(10_000) { OTPublishersHeadlessSDK(activity).preferenceCenterData != null }
        val heard = Heard().also { OTPublishersHeadlessSDK(activity).addEventListener(it) }

        val nav = StartApp().findNavController(activity)!!
        compose.runOnUiThread { nav.navigate("Home") }
        compose.waitForIdle()
        val home = nav.currentBackStackEntry!!
        compose.runOnUiThread { ViewModelProvider(home)[HomeViewModel::class.java].setSelectedRouteAndData(HomeRoute.MENU_SCREEN, null) }
        compose.waitForIdle()
        val menu = home.viewModelStore.get(home.viewModelStore.keys().single { it.endsWith(MenuViewModel::class.java.name) }) as MenuViewModel
        compose.runOnUiThread { menu.setSelectedRoute(MenuItems.Settings.route) }
        compose.waitForIdle()

        compose.onNodeWithText(activity.getString(R.string.manage_preferences)).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(1, heard.preferenceCentreShown)
    }
}
