/*
 * Handles an A-Eye tap from Home. It logs an analytics link click, writes a base UI state with a
 * white status bar, then routes to the A-Eye destination with no argument.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiWhite

class HomeUIAEyeAction(
    private val context: Context,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIState: BaseUIState,
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
) : () -> Unit {

    override fun invoke() {

        AnalyticsTracker.trackLinkClick("Home", "A-Eye - Click - From - Home", siteSection = AnalyticsCategory.OTHER.name)

        // The state is a copy of the baseUIState captured when this action was built, with its
        // first field set to false and the status bar set to white.
        setBaseUIState(
            baseUIState.copy(
                false,
                statusBarColor = aiWhite
            )
        )

        homeNavigation(HomeRoute.A_EYE, null)
    }
}
