package home

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.StartApp

/** An onboarded user goes from Splash to Home, whose view model fills the home sections from the back-end stand-in; the menu and the boarding passes open from Home. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun splashOpensHomeWithItsSections() {
        OnBoardingRepository(ApplicationProvider.getApplicationContext()).setUserOnBoarded(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = { StartApp().findNavController(activity) }
        val homeState = {
            navController()?.currentBackStackEntry?.takeIf { it.destination.route == "Home" }
                ?.let { ViewModelProvider(it)[HomeViewModel::class.java].getUiState().value }
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (homeState()?.prepareToTravelData == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("Home", navController()?.currentBackStackEntry?.destination?.route)
        val state = homeState()!!
        // The six built-in shortcuts, then the CMS's web item
        assertEquals(
            listOf(HomeRoute.CHECK_IN, HomeRoute.BOARDING_PASS, HomeRoute.EXCLUSIVE_DEALS, HomeRoute.LOUNGE_FINDER,
                HomeRoute.GIFT_CARDS, HomeRoute.VISA_SERVICE, HomeRoute.WEB_VIEW),
            state.prepareToTravelData!!.map { it.route }
        )
        // Ids follow the response order; the home row hides index "0" and orders by index
        assertEquals(listOf(0 to "London", 1 to "Dubai", 2 to "Singapore"), state.popularDestinations.map { it.id to it.city })
        assertEquals(listOf("Dubai", "London"), state.filterPopularDestinations.map { it.city })
        assertEquals(listOf("Taj Mahal"), state.exploreIndiaList!!.map { it.title })
        // Home shows the bottom bar and chat button once its splash has gone
        val baseState = { ViewModelProvider(activity)[BaseViewModel::class.java].uiState.value }
        while ((baseState().showSplashInHome || !baseState().bottomNavigationVisibility) && System.currentTimeMillis() < deadline + 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(baseState().bottomNavigationVisibility)

        // The toolbar's menu route composes the hamburger menu in Home's entry
        val entry = navController()!!.currentBackStackEntry!!
        ViewModelProvider(entry)[HomeViewModel::class.java].setSelectedRouteAndData(HomeRoute.MENU_SCREEN, null)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(entry.viewModelStore.keys().toString(), entry.viewModelStore.keys().any { MenuViewModel::class.java.name in it })

        // The boarding-pass shortcut composes the boarding passes in Home's entry
        ViewModelProvider(entry)[HomeViewModel::class.java].setSelectedRouteAndData(HomeRoute.BOARDING_PASS, null)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(entry.viewModelStore.keys().any { BoardingPassViewModel::class.java.name in it })
    }
}
