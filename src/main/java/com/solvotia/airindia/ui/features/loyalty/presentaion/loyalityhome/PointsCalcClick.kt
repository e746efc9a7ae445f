/*
 * Reacts to a tap on the points calculator entry. It logs an analytics link click, calls
 * clearPointsCalculatorDetails, and then routes to the calculator form through the navigation
 * callback, in that order.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import analytics.AnalyticsTracker
import android.content.Context
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

class PointsCalcClick (private val uiState: LoyaltyLandingUiState, private val context: Context, private val clearPointsCalculatorDetails: () -> Unit, private val click: (route: LoyaltyRoute, map: Map<String, String>?, backStrLabel: String?) -> Unit) : Function0<Unit>{
    override fun invoke() {
        // The guard uses only the first membership record's id. With no records or a null id,
        // nothing is logged, cleared or navigated.
        if(uiState.membershipDetails.firstOrNull()?.membershipId != null){
            AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty points calculator form", null, null)
            clearPointsCalculatorDetails()
            click(LoyaltyRoute.POINTS_CALCULATOR_FORM, null, null)
        }
    }
}
