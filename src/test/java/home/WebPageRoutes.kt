package home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.android.controller.ActivityController
import start.StartApp
import start.idleUntil as loopUntil

/** Starts the app on Home against the back-end stand-in and reads the page that the in-app web view loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class WebPageRoutes {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()

    /** Closes the app: a screen left running (a looping loader, a pending load) would go on into the next test. */
    @After fun close() { if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy() }

    protected fun launch() {
        OnBoardingRepository(ApplicationProvider.getApplicationContext()).setUserOnBoarded(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    protected fun idleUntil(done: () -> Boolean) = loopUntil(done = done)

    /** Like [idleUntil], task by task: the web view's loading animation never lets the looper go idle. */
    protected fun stepUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            if (looper.nextScheduledTaskTime.toMillis() != 0L) looper.runOneTask()
            Thread.sleep(2)
        }
    }

    protected fun openHome(): HomeViewModel {
        val home = {
            navController()?.currentBackStackEntry?.takeIf { it.destination.route == "Home" }
                ?.let { ViewModelProvider(it)[HomeViewModel::class.java] }
        }
        idleUntil { home()?.getUiState()?.value?.prepareToTravelData != null }
        return home()!!
    }

    protected fun navController() = StartApp().findNavController(activity)

    protected fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /** The page that the web view on screen was asked to load; the page then finishes loading, as a real web view reports it. */
    protected fun loadedUrl(): String? {
        val webView = { views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
        stepUntil { webView() != null }
        val view = webView() ?: return "route=${navController()?.currentBackStackEntry?.destination?.route} webViews=${views(activity.window.decorView).count { it is WebView }}"
        shadowOf(view).webViewClient.onPageFinished(view, shadowOf(view).lastLoadedUrl)
        return shadowOf(view).lastLoadedUrl
    }
}
