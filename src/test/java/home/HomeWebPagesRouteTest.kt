package home

import android.webkit.WebView
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.onPrepareToTravelItemClick
import org.junit.Assert.assertEquals
import org.junit.Test

// Home's exclusive-deal, gift-card, visa and site tiles open their pages in the in-app web view.
class HomeWebPagesRouteTest : WebPageRoutes() {
    @Test
    fun homeTilesOpenTheirWebPages() {
        launch()
        val viewModel = openHome()
        val pages = mapOf(
            HomeRoute.EXCLUSIVE_DEALS to "https://www.airline.example/in/en/book/exclusive-deals.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
            HomeRoute.GIFT_CARDS to "https://giftcards.airline.example/en-in/gift-cards/anniversary",
            HomeRoute.VISA_SERVICE to "https://www.onevasco.com/airline/"
        )
        for ((route, url) in pages) {
            // The tile's route (the gift-card and visa alerts' "Know more" go to the same route)
            viewModel.setSelectedRouteAndData(viewModel.getUiState().value.prepareToTravelData!!.single { it.route == route }.route, null)
            assertEquals(url, loadedUrl())
            viewModel.setSelectedRouteAndData(HomeRoute.HOME, null)
            stepUntil { views(activity.window.decorView).none { it is WebView } }
        }
        // The site's own tile (its link as the content service gives it) opens in the web view too
        val siteTile = viewModel.getUiState().value.prepareToTravelData!!.single { it.route == HomeRoute.WEB_VIEW }
        onPrepareToTravelItemClick(siteTile, activity, { route, data -> viewModel.setSelectedRouteAndData(route, data) }, {}, {})
        assertEquals("https://www.airline.example/in/en/travel-information/baggage-guidelines.html", loadedUrl())
    }
}
