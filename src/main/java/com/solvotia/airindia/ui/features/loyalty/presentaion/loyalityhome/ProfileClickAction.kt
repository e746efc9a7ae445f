/*
 * Handles a profile tap on loyalty home: it records a link-click analytics event, then sends the
 * profile route to the shared click callback.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import analytics.AnalyticsTracker
import android.content.Context
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import analytics.AnalyticsCategory

class ProfileClickAction(
    private val context: Context,
    private val click: Function3<in LoyaltyRoute, Any?, Any?, Unit>,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() = onClick()
    fun onClick() {
        val category = AnalyticsCategory.OTHER
        // The analytics event is sent before the callback is asked to navigate.
        AnalyticsTracker.trackLinkClick("Loyalty Home", "Loyalty Home Profile", null, null)
        click.invoke(LoyaltyRoute.PROFILE, null, null)
    }
}
