/*
 * Adapts the three-argument navigation callback to a handler that takes a route and a map. It
 * forwards both and always passes null as the back label.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute

class RouteAndMapClick (private val click: (route: LoyaltyRoute, map: Map<String, String>?, backStrLabel: String?) -> Unit): Function2<LoyaltyRoute, Map<String, String>, Unit>{
    override fun invoke(route: LoyaltyRoute, map: Map<String, String>) {
        click(route, map, null)
    }
}
