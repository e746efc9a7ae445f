package flightinfo

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.notification.presentation.viewmodels.NotificationViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleUntil
import start.onboardedOnline
import start.pauseFrames

// From the start: an offer push's tap (its "id" extra) opens OfferNotificationDetail on that
// offer, fetched from the back end into the store, and stays there (online, with a device token);
// back leads to the notification centre.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OfferPushRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @After
    fun forgetToken() {
        app.datastore.PreferenceStore(ApplicationProvider.getApplicationContext<AIApplication>()).fcmToken = ""
    }


    @Test
    fun offerPushOpensTheOffer() {
        val context = ApplicationProvider.getApplicationContext<AIApplication>()
        onboardedOnline(context, "device-9")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nav = { StartApp().findNavController(controller.get())!! }
        idleUntil { nav().currentBackStackEntry?.destination?.route == "Home" }
        pauseFrames() // the offer shows a looping Lottie loader while it loads

        controller.newIntent(Intent(context, MainActivity::class.java).putExtra("id", "102"))
        idleUntil { nav().currentBackStackEntry?.takeIf { it.destination.route == "OfferNotificationDetail" }
            ?.viewModelStore?.keys()?.any { it.endsWith(NotificationViewModel::class.java.name) } == true }
        val entry = nav().currentBackStackEntry!!
        assertEquals("OfferNotificationDetail", entry.destination.route)
        val store = entry.viewModelStore
        val viewModel = store.keys().map { store[it] }.filterIsInstance<NotificationViewModel>().single()
        idleUntil { viewModel.notificationUiState.value.selectedOfferItem != null }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals("102", viewModel.notificationUiState.value.selectedOfferItem?.id)
        assertEquals("OfferNotificationDetail", nav().currentBackStackEntry!!.destination.route)

        // Back reopens the centre on its offers page (the pushed id stayed set: back led Home, and
        // the Home bell later opened this offer again instead of the centre)
        controller.get().onBackPressedDispatcher.onBackPressed()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals("OfferNotificationDetail" to 1, nav().currentBackStackEntry!!.destination.route to viewModel.notificationUiState.value.selectedPage)
    }
}
