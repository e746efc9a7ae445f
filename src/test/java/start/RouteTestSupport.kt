package start

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.navigation.NavController
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.onboarding.OnBoardingRepository
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

// Shared helpers of the route tests: MainActivity under Robolectric with a paused main looper.

/** Runs the main looper for [rounds] steps of 100 ms, sleeping [sleepMs] after each (background work lands). */
fun idleMainLooper(rounds: Int = 20, sleepMs: Long = 10) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(sleepMs)
}

/**
 * Lets frames come only as the clock moves. Robolectric's running choreographer moves the clock for each
 * frame asked for and runs it at once, so while a Lottie loader that loops forever shows, one idleFor
 * need never end.
 */
fun pauseFrames() = ShadowChoreographer.setPaused(true)

/** Runs the main looper (at least [minRounds] steps) until [done] or [timeoutMs] has passed. */
fun idleUntil(timeoutMs: Long = 20_000, sleepMs: Long = 20, minRounds: Int = 0, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    var rounds = 0
    while ((rounds++ < minRounds || !done()) && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(sleepMs)
    }
}

/**
 * The host's part, as on a phone: the active network is online and validated, and each registered network
 * callback hears of it at once (Robolectric's connectivity shadow calls them when the capabilities are set).
 */
fun phoneOnline(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    val online = ShadowNetworkCapabilities.newInstance()
    shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
}

/**
 * The host's part, as on a phone: work that the app queues with WorkManager runs (Robolectric schedules no jobs),
 * through the app's own WorkManager configuration and worker factory, on its own executors.
 */
fun phoneRunsQueuedWork(context: Context) {
    val app = context.applicationContext as? Configuration.Provider ?: return
    WorkManagerTestInitHelper.initializeTestWorkManager(context, app.workManagerConfiguration, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
}

/** Starts MainActivity on a phone that is online and runs queued work, runs [idle], and hands back the activity with the nav host's controller. */
fun startMainActivity(idle: () -> Unit = { idleMainLooper() }): Pair<MainActivity, NavController> {
    phoneRunsQueuedWork(ApplicationProvider.getApplicationContext())
    phoneOnline(ApplicationProvider.getApplicationContext())
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    phoneOnline(activity)
    idle()
    return activity to StartApp().findNavController(activity)!!
}

/** Waits up to 15 s on a compose rule, stepping the paused main looper 100 ms at a time, until [done]. */
fun ComposeTestRule.waitStepping(done: () -> Boolean) = waitUntil(15_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    done()
}

/** The state a push finds: first run done, the device's push [token] stored, the network online. */
fun onboardedOnline(context: Context, token: String) {
    OnBoardingRepository(context).setUserOnBoarded(true)
    PreferenceStore(context).fcmToken = token
    phoneOnline(context)
}

/** Counts the banners and preference centres that the consent SDK is asked to show. */
class ConsentShows : OTEventListener() {
    var banners = 0
    var preferenceCentres = 0
    override fun onShowBanner(reason: OTUIDisplayReason?) { banners++ }
    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) { preferenceCentres++ }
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
