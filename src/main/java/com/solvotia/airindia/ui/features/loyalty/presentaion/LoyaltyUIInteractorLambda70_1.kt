/*
 * Zero-argument callback that moves the LandingScreenViewModel to the CLAIM_POINTS_DETAILS loyalty
 * route, passing null as the route data.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion

import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel

class LoyaltyUIInteractorLambda70_1(
    private val viewModel: LandingScreenViewModel,
) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.setSelectedRouteAndData(LoyaltyRoute.CLAIM_POINTS_DETAILS, null)
    }
}
