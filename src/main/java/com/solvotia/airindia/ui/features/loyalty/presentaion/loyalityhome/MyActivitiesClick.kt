/*
 * Reacts to a tap on the My Activities entry by logging an analytics link click and then passing
 * the My Activities route to the navigation callback, with no argument map or back label.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import analytics.AnalyticsTracker
import android.content.Context
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

class MyActivitiesClick (private val uiState: LoyaltyLandingUiState, private val context: Context, private val click: (route: LoyaltyRoute, map: Map<String, String>?, backStrLabel: String?) -> Unit) : Function0<Unit>{
    override fun invoke() {
        // Only the first membership record is checked. An empty list or a null id makes the tap do
        // nothing.
        if(uiState.membershipDetails.firstOrNull()?.membershipId != null){
            AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty Home My Activities", null, null)
            click(LoyaltyRoute.MY_ACTIVITIES, null, null)
        }
    }
}
