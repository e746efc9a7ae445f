/*
 * Renders the notification destination through NotificationUIInteractor. Only while the
 * controller's current route is "Notification" does it also launch SetNotificationStatusBarEffect,
 * keyed on the status bar color and bottom navigation visibility. Its booking callback puts the
 * booking data on the previous back stack entry's saved state under "book-flight-data", then
 * navigates to "Book Flight".
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIInteractor

internal class NotificationScreenContent(
    private val navController: NavHostController,
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIComponentsVisibility: (Boolean) -> Unit
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        with(navController) {
            // When the current route is anything else, for example while this screen animates out
            // after navigating away, the effect leaves composition and its coroutine is cancelled.
            if (currentDestination?.route == "Notification") {
                val statusBarColor = baseUIState.statusBarColor
                // The block is built from this composition's baseUIState. A newer block only runs
                // when one of the two keys changes.
                LaunchedEffect(
                    statusBarColor,
                    key2 = baseUIState.bottomNavigationVisibility,
                    block = SetNotificationStatusBarEffect(
                        setBaseUIState = setBaseUIState,
                        baseUIState = baseUIState
                    )
                )
            }
            // homeRoute is unused. With no previous entry, the data is lost, but navigation still
            // proceeds.
            NotificationUIInteractor(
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

}
