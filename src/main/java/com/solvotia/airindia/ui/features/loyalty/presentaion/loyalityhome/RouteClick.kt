/*
 * Adapts the navigation callback to a handler that takes only a route, passing null for both the
 * argument map and the back label.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute

class RouteClick (private val click: (route: LoyaltyRoute, map: Map<String, String>?, backStrLabel: String?) -> Unit): Function1<LoyaltyRoute, Unit>{
    override fun invoke(it: LoyaltyRoute) {
        click(it, null, null)
    }
}
