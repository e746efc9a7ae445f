package com.solvotia.airindia.ui.ui.navigation

/**
 * One bottom-bar tab: the route it opens, its two icons and its label.
 */
data class AITopLevelDestination(
    val route: String,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val iconTextId: Int,
)
