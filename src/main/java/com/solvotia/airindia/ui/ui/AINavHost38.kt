/*
 * Shows a chatbot web page inside the in-app WebView as a navigation destination, after setting
 * the shared UI state to hide bottom navigation and use a transparent status bar. The constructor
 * holds the state, its two update callbacks, the nav controller and a visibility callback. Invoke
 * ignores its scope and back-stack entry and passes those values on to WebView.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope as l_2

class AINavHost38(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val navController: NavHostController,
    private val baseUIComponentsVisibility: (Boolean) -> Unit,
) :
    Lambda<Unit>(
        4
    ),
    @Composable (l_2,
            NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: l_2,
        it: NavBackStackEntry,
    ) {
        // Whenever the status bar colour or bottom navigation visibility changes,
        // hide the bottom navigation and make the status bar transparent.
        LaunchedEffect(
            baseUIState.statusBarColor,
            baseUIState.bottomNavigationVisibility
        ) {
            // The copy keeps every other field of the state captured at construction, so only
            // these two fields change.
            setBaseUIState(
                baseUIState.copy(
                    bottomNavigationVisibility = false,
                    statusBarColor = aiTransparent
                )
            )
        }
        // The URL is fixed. The page-header callback discards both of its values, and override,
        // isExternal and shouldShowTopAppBar are passed as constants, so this destination's
        // WebView always shows the top app bar.
        WebView(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            webUrl = "https://www.airline.example/content/airline/in/en/chatbot-mobile.html?aiGMode=mobile&aiGAutoOpen=true",
            setBaseUIState = setBaseUIState,
            navController = navController,
            override = true,
            isExternal = false,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            shouldShowTopAppBar = true,
            onPageHeaderReceived = { _, _ -> }
        )
    }
}
