/*
 * Handles the Redeem choice on the points calculator details: logs a link click, tags the current
 * form details with the Redeem category, hands them to the update callback, then navigates to the
 * book-flight-from-points route.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

import android.content.Context
import analytics.AnalyticsCategory
import analytics.AnalyticsTracker
import com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

private class RedeemPointsAction(
    private val context: Context,
    private val uiLoyaltyState: LoyaltyLandingUiState,
    private val updatePointsCalculatorDetails: (PointsCalculatorFormDetails) -> Unit,
    private val forwardNavigation: (LoyaltyRoute) -> Unit
) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            previousLT = "Loyalty points calculator details",
            cLT = "Loyalty points calculator redeem",
            category = AnalyticsCategory.OTHER,
        )
        // The copy keeps every other field of pointsDetails and changes only buttonCategory.
        val updatedPointsCalculatorDetails =
            uiLoyaltyState.pointsDetails.copy(buttonCategory = "Redeem")

        updatePointsCalculatorDetails(updatedPointsCalculatorDetails)

        // Runs after the update, so the details already carry Redeem when navigation is requested.
        forwardNavigation(LoyaltyRoute.BOOK_FLIGHT_FROM_POINTS)
    }
}
