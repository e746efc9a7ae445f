package home

import android.content.Intent
import android.net.Uri
import com.solvotia.airindia.ui.ui.navigation.navigateToWebView
import org.junit.Assert.assertEquals
import org.junit.Test

// A site link that no native screen handles (a campaign page) opens in the in-app web view.
class WebLinkRouteTest : WebPageRoutes() {
    @Test
    fun campaignLinkOpensInTheWebView() {
        val link = "https://www.airline.example/in/en/offers/monsoon-campaign.html?utm_source=mail"
        launch()
        openHome()
        // The link arrives while the app runs
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        stepUntil { navController()?.currentBackStackEntry?.destination?.route?.startsWith("Web View") == true }
        assertEquals("Web View?url={url}&pageHeader={pageHeader}", navController()?.currentBackStackEntry?.destination?.route)
        assertEquals(link, loadedUrl())

        // The route's url and pageHeader arguments (the sign-in failure's support page): the page keeps its own query
        val page = "https://www.airline.example/in/en/contact-us/customer-support-portal/loyalty-club.html?subcategory=Enrolment%20or%20login%20issues&postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
        navController()!!.navigateToWebView(page, "Contact us")
        stepUntil { navController()?.currentBackStackEntry?.arguments?.getString("pageHeader") != null }
        assertEquals(page to "Contact us", navController()!!.currentBackStackEntry!!.arguments!!.let { it.getString("url") to it.getString("pageHeader") })
    }
}
