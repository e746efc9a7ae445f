package menu

import com.solvotia.airindia.ui.features.menu.core.models.MenuItems
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The menu shows its four sections, and choosing an entry opens the route it names. */
@RunWith(RobolectricTestRunner::class)
class MenuJobTest {
    @Test
    fun menuListsSectionsAndOpensTheChosenEntry() {
        val viewModel = MenuViewModel()
        val sections = viewModel.uiState.value.menuItems
        assertEquals(listOf(14, 4, 6, 4), sections.map { it.items.size })
        assertTrue(MenuItems.Settings in sections[2].items)
        assertEquals(MenuRoute.MENU, viewModel.uiState.value.route)

        viewModel.setSelectedRoute(MenuItems.Settings.route)

        assertEquals(MenuRoute.SETTINGS, viewModel.uiState.value.route)
        assertEquals(sections, viewModel.uiState.value.menuItems)
    }
}
