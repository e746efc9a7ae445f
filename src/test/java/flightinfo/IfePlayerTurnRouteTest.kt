package flightinfo

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.ife.viewmodel.IFEViewModel
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeActions
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleMainLooper
import start.idleUntil
import start.pauseFrames

// The IFE guide's video player goes full screen by turning the phone to landscape; the turn
// keeps the activity, so the player that plays on stays the same and landscape stays requested.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class IfePlayerTurnRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    @Test
    fun fullScreenTurnKeepsThePlayer() {
        OnBoardingRepository(ApplicationProvider.getApplicationContext()).setUserOnBoarded(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = { StartApp().findNavController(controller.get()) }
        idleUntil { navController()?.currentBackStackEntry?.destination?.route == "Home" }
        val entry = navController()!!.currentBackStackEntry!!
        ViewModelProvider(entry)[HomeViewModel::class.java].setSelectedRouteAndData(HomeRoute.MENU_SCREEN, null)
        idleUntil { entry.viewModelStore.keys().any { MenuViewModel::class.java.name in it } }
        pauseFrames()
        ViewModelProvider(entry)[MenuViewModel::class.java].setSelectedRoute(MenuRoute.WHATS_ON_MY_AI_IFE)
        idleUntil { entry.viewModelStore.keys().any { IFEViewModel::class.java.name in it } }
        val ife = ViewModelProvider(entry)[IFEViewModel::class.java]
        idleUntil { ife.actions.value == WhatsOnMyAIIfeActions.ShowIfeContents }

        runBlocking { ife.onEvent(WhatsOnMyAIIfeEvents.OnVideoPlayRequested("ife/trailer.mp4", "Trailer")) }
        val playerView = { views(controller.get().window.decorView).filterIsInstance<PlayerView>().firstOrNull() }
        idleUntil { playerView() != null }
        val player = playerView()!!.player
        // The player's full-screen button asks for landscape, and the phone turns.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        idleMainLooper(5)

        assertSame(activity, controller.get())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertSame(player, playerView()?.player)
    }
}
