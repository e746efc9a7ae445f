/*
 * Records a link-click analytics event for the cabin vouchers button on the loyalty vouchers page,
 * then opens the cabin voucher list.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class CabinVoucherListAction(private val navController: NavController) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // Tracking runs first and navigation second, and each invocation reports a fixed click
        // count of 1.
        AnalyticsTracker.trackLinkClick(
            clickData = mapOf("clickCount" to 1),
            xdmAdditionalData = mapOf("eventType" to "web.webInteraction.linkClicks"),
            pageName = "Loyalty Vouchers",
            buttonName = "Loyalty Vouchers - Cabin Vouchers",
            siteSection = "Loyalty",
            siteSubSection = "Vouchers | Cabin Upgrade"
        )
        navController.navigateToCabinVoucherList()
    }
}
