/*
 * Checks connectivity and award points before a loyalty route click is forwarded. It reads the
 * first membership's first award amount, then sends either the given route or the zero-points
 * route to the shared click callback, with null for both extra arguments.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlin.jvm.internal.Lambda

internal class LoyaltyPointsGateClickHandler(
    private val baseUIState: BaseUIState,
    private val uiState: LoyaltyLandingUiState,
    private val click: Function3<in LoyaltyRoute, Any?, Any?, Unit>,
) : Lambda<Unit>(1),
    (LoyaltyRoute) -> Unit {
    override fun invoke(it: LoyaltyRoute) {
        // When offline, the click is dropped and nothing is forwarded.
        if (baseUIState.isConnected) {
            val myMembershipData = uiState.membershipDetails.firstOrNull()
            // A missing entry or a non-numeric amount such as "abc" becomes null, so it is routed
            // the same way as zero.
            val amount =
                myMembershipData?.loyaltyAward
                    ?.firstOrNull()
                    ?.amount
                    ?.toIntOrNull()
            // Members without award points are sent to the zero-points screen instead.
            if (amount != null && amount != 0) {
                click.invoke(it, null, null)
            } else {
                click.invoke(LoyaltyRoute.SEAT_ZERO_POINTS, null, null)
            }
        }
    }
}
