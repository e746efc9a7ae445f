package p7

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.google.firebase.messaging.RemoteMessage
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.pushNotification.PushNotificationService
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.After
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

// Jobs L1 and L2 from the start: while the app runs, a nudge push is shown as a notification, and
// tapping it brings MainActivity to the native feature that the push names.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushRouteTest {
    @After
    fun stop() = BackendStub.stop()


    @Test
    fun nudgePushIsShownAndItsTapOpensTheLoungeFinder() {
        BackendStub.start()
        val context = ApplicationProvider.getApplicationContext<AIApplication>()
        OnBoardingRepository(context).setUserOnBoarded(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val route = { StartApp().findNavController(controller.get())?.currentBackStackEntry?.destination?.route }
        idleUntil { route() == "Home" }

        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Relax before your flight")
            putString("gcm.n.body", "Find a lounge at your airport")
            putString("_dId", "d1")
            putString("_mId", "m1")
            putString("type", "nudge")
            putString("action", "AI-QuadeTra")
        })
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(message)

        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(listOf("Relax before your flight"), shown.map { shadowOf(it).contentTitle.toString() })
        // The tap delivers the notification's intent to the running activity
        controller.newIntent(shadowOf(shown.single().contentIntent).savedIntent)
        idleUntil { route() == "Lounge Finder" }
        assertEquals("Lounge Finder", route())
    }
}
