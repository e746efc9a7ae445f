/*
 * Reacts to a tap on the Vouchers entry. When vouchers are disabled, it reports the tap through
 * vouchersClickedWhenDown(true); otherwise it logs an analytics click and routes to the vouchers
 * screen.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import analytics.AnalyticsTracker
import android.content.Context
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState

class VouchersClick (private val uiState: LoyaltyLandingUiState, private val vouchersClickedWhenDown: (Boolean) -> Unit, private val context: Context, private val click: (route: LoyaltyRoute, map: Map<String, String>?, backStrLabel: String?) -> Unit) : Function0<Unit>{
    override fun invoke() {
        if(!uiState.vouchersEnabled){
            vouchersClickedWhenDown(true)
        }else{
            // The membership check runs only when vouchers are enabled, so the disabled branch
            // fires whatever the membership. An empty list or a null id does nothing.
            if(uiState.membershipDetails.firstOrNull()?.membershipId != null) {
                AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty Home Vouchers", null, null)
                click(LoyaltyRoute.VOUCHERS, null, null)
            }
        }
    }
}
