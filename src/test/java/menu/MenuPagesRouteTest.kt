package menu

import android.webkit.WebView
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel
import home.WebPageRoutes
import org.junit.Assert.assertEquals
import org.junit.Test

// A menu info page opens in the in-app web view; back leaves the page for the menu, and back again leaves the menu for Home.
class MenuPagesRouteTest : WebPageRoutes() {
    @Test
    fun infoPageOpensAndBackReturnsThroughTheMenuToHome() {
        launch()
        val home = openHome()
        activity.runOnUiThread { home.setSelectedRouteAndData(HomeRoute.MENU_SCREEN, null) }
        val store = navController()!!.currentBackStackEntry!!.viewModelStore
        idleUntil { store.keys().any { it.endsWith(MenuViewModel::class.java.name) } }
        val menu = store.get(store.keys().single { it.endsWith(MenuViewModel::class.java.name) }) as MenuViewModel

        activity.runOnUiThread { menu.setSelectedRoute(MenuRoute.CONTACT_US) }
        assertEquals("https://www.carrier.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB", loadedUrl())

        activity.onBackPressedDispatcher.onBackPressed()
        stepUntil { views(activity.window.decorView).none { it is WebView } }
        assertEquals(MenuRoute.MENU to HomeRoute.MENU_SCREEN, menu.uiState.value.route to home.getUiState().value.route)

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { home.getUiState().value.route == HomeRoute.HOME }
        assertEquals(MenuRoute.MENU to HomeRoute.HOME, menu.uiState.value.route to home.getUiState().value.route)
    }
}
