package shell

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import home.WebPageRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import start.pauseFrames

// The deep-link router of MainActivity: each site link that the app handles natively opens its screen in the running app.
class DeepLinkRouteTest : WebPageRoutes() {
    @Test
    fun siteLinksOpenTheirNativeScreens() {
        launch()
        openHome()
        // Flight Status's looping loader would keep one idle step running frames for good.
        pauseFrames()
        val site = "https://www.airline.example"
        val links = listOf(
            "$site/in/en/manage/flight-status.html?fno=AI101&org=DEL&des=BOM&on=20250110" to "Flight Status",
            "$site/in/en/experience/airport/lounge-finder.html" to "Lounge Finder",
            "$site/in/en/manage/web-checkin.html?mod=1&pnr=ABC123" to "Check-In",
            "$site/in/en/maharaja-club/partner-offers.html" to "Loyalty Partners",
            "$site/in/en/manage/booking.html" to "My Trips",
            "$site/" to "Book Flight",
        )
        val route = { navController()?.currentBackStackEntry?.destination?.route }
        val shown = links.map { (link, expected) ->
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            idleUntil { route() == expected }
            route()
        }
        assertEquals(links.map { it.second }, shown)
    }

    @Test
    fun theLoyaltySignUpLinkOpensLoyaltyNotTheWebView() {
        launch()
        openHome()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.airline.example/in/en/maharaja-club/sign-up")))
        val route = { navController()?.currentBackStackEntry?.destination?.route }
        // Task by task: were it the web view, its loading would never let the looper idle.
        stepUntil { route() == "Loyalty" || route()?.startsWith("Web View") == true }
        assertEquals("Loyalty", route())
    }

    @Test
    fun thePartnerOffersLinkOpensThePartnersList() {
        launch()
        openHome()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.airline.example/in/en/maharaja-club/partner-offers.html")))
        val entry = { navController()?.currentBackStackEntry?.takeIf { it.destination.route == "Loyalty Partners" } }
        idleUntil { entry() != null }
        val loyalty = ViewModelProvider(entry()!!)[LandingScreenViewModel::class.java]
        idleUntil { loyalty.uiState.value.route == LoyaltyRoute.PARTNERS }
        assertEquals(LoyaltyRoute.PARTNERS, loyalty.uiState.value.route)
    }
}
