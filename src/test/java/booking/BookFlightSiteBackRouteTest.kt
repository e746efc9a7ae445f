package booking

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import home.WebPageRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Back from the booking site to the form shows the bottom bar again and drops the site's white status bar
class BookFlightSiteBackRouteTest : WebPageRoutes() {
    @Test
    fun backFromTheBookingSiteShowsTheBottomBarAgain() {
        launch()
        openHome()
        val base = ViewModelProvider(activity)[BaseViewModel::class.java]
        navController()!!.navigate("Book Flight")
        idleUntil { navController()!!.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("BookFlightViewModel") } }
        val booking = ViewModelProvider(navController()!!.currentBackStackEntry!!)[BookFlightViewModel::class.java]
        // The minor-account page leaves without the exit question
        booking.setState(booking.uiState.value.copy(route = BookFlightRoute.WEB_VIEW,
            webViewData = Triple(BookFlightUIState.WebViewPageHeader.MinorUpdate, "https://www.airline.example/", emptyMap())))
        // The site is posted with its form; once it has loaded, the loading animation stops
        val site = { views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull() }
        stepUntil { site() != null }
        site()!!.let { shadowOf(it).webViewClient.onPageFinished(it, "https://www.airline.example/") }
        // Home, still composed while the route changes, also sets a white bar (with its bottom bar), so both are waited for
        idleUntil { base.uiState.value.statusBarColor == AiWhite && !base.uiState.value.bottomNavigationVisibility }
        assertFalse(base.uiState.value.bottomNavigationVisibility)

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { booking.uiState.value.route == BookFlightRoute.BOOK_FLIGHT }
        assertEquals(BookFlightRoute.BOOK_FLIGHT, booking.uiState.value.route)
        assertTrue(base.uiState.value.bottomNavigationVisibility)
        assertEquals(AiTransparent, base.uiState.value.statusBarColor)
    }

    // Opened by the site's link (or the widget) over Home: back leaves one Home, with no form behind it
    @Test
    fun backFromALinkedBookFlightLeavesOneHome() {
        launch()
        openHome()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.airline.example/")))
        idleUntil { navController()!!.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("BookFlightViewModel") } }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { navController()!!.currentBackStackEntry?.destination?.route == "Home" }

        val routes = navController()!!.currentBackStack.value.map { it.destination.route }
        assertEquals("Home", routes.last())
        assertEquals(1, routes.count { it == "Home" })
        assertFalse("Book Flight" in routes)
    }
}
