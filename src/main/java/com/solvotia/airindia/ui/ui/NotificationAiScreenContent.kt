/*
 * Renders a notification destination. On entry it hides the bottom navigation and makes the status
 * bar transparent, then delegates drawing to NotificationUIInteractor. The booking callback it
 * supplies stores the booking data on the previous back stack entry's saved state under
 * "book-flight-data" and then navigates to the "Book Flight" route.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIInteractor
import com.solvotia.airindia.ui.ui.theme.aiTransparent

internal class NotificationAiScreenContent(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIComponentsVisibility: (Boolean) -> Unit,
    private val navController: NavHostController
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val statusBarColor = baseUIState.statusBarColor
        // The effect restarts whenever the status bar color or the bottom navigation visibility it
        // was keyed with changes, and it reapplies both overrides each time. Once the state holds
        // those values, the keys stop changing.
        LaunchedEffect(
            statusBarColor,
            key2 = baseUIState.bottomNavigationVisibility
        ) {
            setBaseUIState(baseUIState.copy(bottomNavigationVisibility = false, statusBarColor = aiTransparent))
        }
        // homeRoute is ignored. If there is no previous back stack entry, the booking data is
        // dropped, but navigation to "Book Flight" still happens.
        return NotificationUIInteractor(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            navController = navController,
            launchHomePageWithTabIndex = { homeRoute, externaldata ->

                // Hand the booking data over through the previous back stack entry
                val previousEntry = navController.previousBackStackEntry
                previousEntry?.savedStateHandle?.set("book-flight-data", externaldata)
                // Navigate to "Book Flight" screen
                navController.navigate("Book Flight")
            })
    }

}
