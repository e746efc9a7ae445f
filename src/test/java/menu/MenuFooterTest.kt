package menu

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuScreen
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The menu's Star Alliance banner at the end of the list opens the Star Alliance page. */
@RunWith(RobolectricTestRunner::class)
class MenuFooterTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun footerBannerOpensStarAlliance() {
        val routes = mutableListOf<MenuRoute>()
        compose.setContent {
            MenuScreen(BaseUIState(), {}, {}, MenuViewModel().uiState.value, {}, { route, _ -> routes += route },
                NavController(ApplicationProvider.getApplicationContext()), LoginState())
        }
        val banner = hasContentDescription("Star alliance connect sub title")
        compose.onNode(hasScrollAction()).performScrollToNode(banner)
        compose.onNodeWithContentDescription("Star alliance connect sub title").performClick()
        assertEquals(listOf(MenuRoute.STAR_ALLIANCE), routes)
    }
}
