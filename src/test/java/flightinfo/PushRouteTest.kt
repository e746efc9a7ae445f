package flightinfo

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.google.firebase.messaging.RemoteMessage
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.pushNotification.PushNotificationService
import com.solvotia.airindia.ui.features.home.presentation.HomeUINotificationBellAction
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleUntil
import start.onboardedOnline
import start.pauseFrames

// From the start: while the app runs, a push is shown as a notification, and
// tapping it brings MainActivity to the native feature (nudge) or travel update that the push names.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushRouteTest {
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
    fun nudgePushIsShownAndItsTapOpensTheLoungeFinder() {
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

    // With the app closed: the tap starts the app on the push's screen, Home below it (the
    // splash, ending again as it recomposed on its way out, went Home over it)
    @Test
    fun nudgePushTappedWithTheAppClosedOpensItsScreen() {
        val context = ApplicationProvider.getApplicationContext<AIApplication>()
        OnBoardingRepository(context).setUserOnBoarded(true)
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Relax before your flight")
            putString("gcm.n.body", "Find a lounge at your airport")
            putString("_dId", "d2")
            putString("_mId", "m2")
            putString("type", "nudge")
            putString("action", "AI-QuadeTra")
        })
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(message)
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        val stack = { StartApp().findNavController(controller.get())!!.currentBackStack.value.mapNotNull { it.destination.route } }
        idleUntil(minRounds = 20) { stack().lastOrNull() == "Lounge Finder" }
        assertEquals(listOf("Home", "Lounge Finder"), stack().takeLast(2))
    }

    // A travel update's push opens that update; back shows the notification centre (it
    // left a blank page: the pushed id stayed set while the selection went back to the centre)
    @Test
    fun travelUpdatePushOpensItsUpdateAndBackShowsTheCentre() {
        val controller = tapTravelPushFromHome("Gate changed", "Your boarding gate is now 14", "n-1002")
        val nav = { StartApp().findNavController(controller.get())!! }
        val shows = { text: String -> texts(controller.get().window.decorView).any { text in it } }
        idleUntil { shows("Gate change alert: Your boarding gate for AI865 to Mumbai is now 14") }
        assertEquals("Notification" to true, nav().currentBackStackEntry?.destination?.route to shows("Gate change alert"))

        controller.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { shows("NOTIFICATIONS") && !shows("Gate change alert") }
        assertEquals(true to false, shows("NOTIFICATIONS") to shows("Gate change alert"))
    }

    // A push that names no update (an empty id) opens the centre on its list (the travel tab
    // drew nothing: the list showed only while no id was set)
    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun pushWithAnEmptyUpdateIdOpensTheCentreList() {
        val controller = tapTravelPushFromHome("Your trip", "See your travel updates", "")
        val route = { StartApp().findNavController(controller.get())!!.currentBackStackEntry?.destination?.route }
        // the list is laid out lazily, in the frame's layout pass, which Robolectric runs only when asked
        val root = { (controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest }
        idleUntil { root().measureAndLayoutForTest(); "Gate changed" in texts(controller.get().window.decorView) }
        assertEquals("Notification" to true, route() to ("Gate changed" in texts(controller.get().window.decorView)))
    }

    // A push for an update or offer that the back end no longer holds leads Home, and the
    // Home bell then opens the centre (the pushed ids stayed set: the bell went Home again)
    @Test
    fun pushesForGoneItemsLeaveTheBellOpeningTheCentre() {
        val context = ApplicationProvider.getApplicationContext<AIApplication>()
        onboardedOnline(context, "device-8")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nav = { StartApp().findNavController(controller.get())!! }
        val route = { nav().currentBackStackEntry?.destination?.route }
        idleUntil { route() == "Home" }
        pauseFrames() // the notification centre shows a looping Lottie loader while it loads
        for (extra in listOf("notificationId" to "n-9999", "id" to "999")) {
            controller.newIntent(Intent(context, MainActivity::class.java).putExtra(extra.first, extra.second))
            idleUntil(minRounds = 30) { route() == "Home" }
        }

        controller.get().runOnUiThread { HomeUINotificationBellAction(context, {}, BaseUIState(), nav())() }
        idleUntil(minRounds = 30) { "NOTIFICATIONS" in texts(controller.get().window.decorView) }
        assertEquals("OfferNotificationDetail" to true, route() to ("NOTIFICATIONS" in texts(controller.get().window.decorView)))
    }

    /** The texts that the activity's Compose content shows. */
    /** Starts the app on Home, online and onboarded, then receives a travel push naming [notificationId] and taps it. */
    private fun tapTravelPushFromHome(title: String, body: String, notificationId: String): ActivityController<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<AIApplication>()
        onboardedOnline(context, "device-8")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { StartApp().findNavController(controller.get())!!.currentBackStackEntry?.destination?.route == "Home" }
        pauseFrames() // the update and the centre show a looping Lottie loader while they load

        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
            putString("notificationId", notificationId)
        })
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(message)
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        controller.newIntent(shadowOf(shown.contentIntent).savedIntent)
        return controller
    }

    private fun texts(view: android.view.View): List<String> {
        fun of(node: SemanticsNode): List<String> =
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { of(it) }
        val own = (view as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { of(it) }.orEmpty()
        return own + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty())
    }
}
