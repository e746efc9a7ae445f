/*
 * Holds the menu's section list and the selected route, which defaults to MENU.
 */
package com.solvotia.airindia.ui.features.menu.presentation

import com.solvotia.airindia.ui.features.menu.core.models.Section

data class MenuUIState(
    val menuItems: List<Section> = listOf(),
    val route : MenuRoute = MenuRoute.MENU
)
