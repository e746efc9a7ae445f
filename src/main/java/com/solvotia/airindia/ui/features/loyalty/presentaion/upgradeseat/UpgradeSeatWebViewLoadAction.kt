/*
 * Wraps a web view load callback. First it sets the booking button flag to false, then it forwards
 * the route and string unchanged.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal

internal class UpgradeSeatWebViewLoadAction(
    private val updateBookingButton: (Boolean) -> Unit,
    private val onWebViewLoad: (LoyaltyRouteExternal, String) -> Unit,
) :
    (LoyaltyRouteExternal, String) -> Unit {
    override fun invoke(loyaltyRouteExternal: LoyaltyRouteExternal, s: String) {
        // The false update is made before the load is passed on, so the button state has already
        // changed when onWebViewLoad runs.
        updateBookingButton.invoke(false)
        onWebViewLoad.invoke(loyaltyRouteExternal, s)
    }
}
