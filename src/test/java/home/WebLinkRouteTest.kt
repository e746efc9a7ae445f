package home

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test

// Job B8: a site link that no native screen handles (a campaign page) opens in the in-app web view.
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
    }
}
