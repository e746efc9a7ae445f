/*
 * Adapts a one-argument route handler to the three-argument click callback. It forwards the route
 * unchanged with null for both extra arguments and checks nothing first.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class LoyaltyRouteClickHandler5(
    private val click: Function3<in LoyaltyRoute, Any?, Any?, Unit>,
) : Lambda<Unit>(1),
    (LoyaltyRoute) -> Unit {
    override fun invoke(it: LoyaltyRoute) {
        click.invoke(it, null, null)
    }
}
