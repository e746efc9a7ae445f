/*
 * Handles a notification bell tap on Home. It logs an analytics link click, writes a base UI state
 * with a white status bar, then navigates to the offer notification detail screen.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import androidx.navigation.NavController
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiWhite

class HomeUINotificationBellAction(
    private val context: Context,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIState: BaseUIState,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {

        AnalyticsTracker.trackLinkClick("Home",
            "Notification Bell",
            siteSection = AnalyticsCategory.OTHER.name
        )

        setBaseUIState(
            baseUIState.copy(
                false,
                statusBarColor = aiWhite
            )
        )
        // Navigates by a raw route string on the NavController itself, not through the home
        // navigation callback that the other actions use.
        navController.navigate("OfferNotificationDetail")
    }
}
