package analytics

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.auth.signin.EmailVerificationViewModel
import app.authentication.usecase.AuthenticationUseCase
import app.consent.BannerEventListener
import app.datastore.PreferenceStore
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.ExtensionApi
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.messaging.RemoteMessage
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.pushNotification.PushNotificationService
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.ClaimByPnrUIState
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.SuccessAnalyticsTracker
import com.solvotia.airindia.ui.ui.MainActivity
import java.util.Collections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import member.idle
import start.idleUntil
import start.pauseFrames
import app.validation.OktaManager

// From the start: with the user's analytics consent, the app's clicks, page views and
// campaign codes reach the Adobe event hub as Edge requests.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AnalyticsRouteTest {
    /** Hears every event of the hub, as any registered extension can. */
    class Hub(api: ExtensionApi) : Extension(api) {
        override fun getName() = "test.analytics.hub"
        override fun onRegistered() {
            api.registerEventListener("com.adobe.eventType._wildcard_", "com.adobe.eventSource._wildcard_") { heard += it }
        }
    }

    companion object {
        val heard: MutableList<Event> = Collections.synchronizedList(mutableListOf())
        private val listening by lazy { MobileCore.registerExtensions(listOf(Hub::class.java), null) }

        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun startBackend() { BackendStub.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStub.stop() }
    }

    private val context = ApplicationProvider.getApplicationContext<AIApplication>()

    @Before
    fun start() {
        listening
        heard.clear()
        OnBoardingRepository(context).setUserOnBoarded(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun xdm(event: Event) = event.eventData?.get("xdm") as? Map<String, Any?>

    @Suppress("UNCHECKED_CAST")
    private operator fun Map<String, Any?>?.div(key: String) = this?.get(key) as? Map<String, Any?>

    private fun pageView(name: String) = heard.toList().mapNotNull { xdm(it) }
        .firstOrNull { it["eventType"] == "web.webPageDetails.pageViews" && (it / "web" / "webPageDetails")?.get("name") == name }

    @Test
    fun consentedClickHomePageViewAndLinkCampaignReachTheHub() {
        // The user accepts all on the consent banner: the SDK stores the choice and tells the app.
        OTPublishersHeadlessSDK(context).updatePurposeConsent("C0002", true)
        BannerEventListener(context).onBannerClickedAcceptAll()
        val click = heard.mapNotNull { xdm(it) }.single { it["eventType"] == "web.webInteraction.linkClicks" }
        assertEquals("Accept All", (click / "web" / "webInteraction")?.get("name"))
        assertEquals("OneTrust Banner", (click / "_airindia" / "pageInfo")?.get("pageName"))

        // A universal link from a campaign opens the app.
        val link = Uri.parse("https://www.airline.example/in/en/manage/flight-status.html?utm_source=newsletter&utm_medium=email&utm_campaign=monsoon")
        pauseFrames() // the linked flight status shows a looping loader
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).setData(link)).setup()
        // The link opens Flight Status over Home; back shows Home.
        idleUntil(minRounds = 20) { pageView("Universal Link") != null }
        controller.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { pageView("Home") != null }

        assertEquals("newsletter:email:monsoon", (pageView("Universal Link") / "marketing")?.get("trackingCode"))
        // The first consented Home page view carries the install details.
        val home = pageView("Home") / "_airindia" / "pageInfo"
        assertEquals("Home", home?.get("pageName"))
        assertEquals(AnalyticsState.visitorType, home?.get("marketingIDdetails"))
    }

    @Test
    fun pushReceiptAndTapReachTheCampaignHub() {
        OTPublishersHeadlessSDK(context).updatePurposeConsent("C0002", true)
        BannerEventListener(context).onBannerClickedAcceptAll()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { pageView("Home") != null }

        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Monsoon sale")
            putString("gcm.n.body", "Fares from 1,499")
            putString("_dId", "d7")
            putString("_mId", "255")
            putString("utmParameter", "utm_source=push&utm_medium=app&utm_campaign=monsoon")
        })
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(message)
        val campaign = { flag: String -> heard.toList().filter { it.type == "com.adobe.eventType.campaign" && it.eventData?.get(flag) == true } }
        assertEquals(mapOf("_mId" to "255", "_dId" to "d7"), campaign("trackreceive").single().eventData["trackinfo"])

        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        controller.newIntent(shadowOf(shown.single().contentIntent).savedIntent)
        idleUntil { pageView("Push Notification") != null }
        assertEquals(mapOf("_mId" to "255", "_dId" to "d7"), campaign("trackclick").single().eventData["trackinfo"])
        assertEquals("push:app:monsoon", (pageView("Push Notification") / "marketing")?.get("trackingCode"))
    }

    @Test
    fun theSignUpVerificationLinkReportsTheVerifiedEmail() {
        OTPublishersHeadlessSDK(context).updatePurposeConsent("C0002", true)
        BannerEventListener(context).onBannerClickedAcceptAll()
        // The link of the sign-up's verification e-mail (the enrol page with its ticket) opens the app.
        val link = Uri.parse("https://www.airline.example/in/en/maharaja-club/enrol?ticket=T-7001")
        // The router reports it as it hands the link to the web view (whose loading never lets the looper idle).
        pauseFrames()
        Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).setData(link)).setup()
        assertEquals("Sign Up - Email Verified", (pageView("Sign Up - Email Verified") / "_airindia" / "pageInfo")?.get("pageName"))
    }

    @Test
    fun aClickWithItsOwnEventTypeIsFiledUnderIt() {
        OTPublishersHeadlessSDK(context).updatePurposeConsent("C0002", true)
        BannerEventListener(context).onBannerClickedAcceptAll()
        // The e-mail verification step reports itself when it opens.
        EmailVerificationViewModel(AuthenticationUseCase(idle(), idle(), idle(), PreferenceStore(context), OktaManager(context), idle(), idle()), context)
        val sent = heard.mapNotNull { xdm(it) }.single { (it / "web" / "webInteraction")?.get("name") == "Sign Up - Verification Email Page" }
        assertEquals("loyaltyMiddleEvent", sent["eventType"])
    }

    @Test
    fun aCabinUpgradeSuccessCarriesItsVoucherClickCountAndSection() {
        OTPublishersHeadlessSDK(context).updatePurposeConsent("C0002", true)
        BannerEventListener(context).onBannerClickedAcceptAll()
        SuccessAnalyticsTracker(true, "CU-7001", context, mutableStateOf(ClaimByPnrUIState(pnr = "ABC123"))).track()
        val sent = heard.mapNotNull { xdm(it) }.single { it["eventType"] == "loyaltyCuSuccess" } / "_airindia"
        assertEquals("CU-7001", (sent / "voucherInfo")?.get("voucherCode"))
        assertEquals("ABC123", (sent / "voucherInfo")?.get("pnrNumber"))
        assertEquals(1, (sent / "clickInfo")?.get("clickCount"))
        assertEquals("Loyalty", (sent / "pageInfo")?.get("siteSection"))
        assertEquals("Vouchers | Cabin Upgrade", (sent / "pageInfo")?.get("siteSubSection"))
    }
}
