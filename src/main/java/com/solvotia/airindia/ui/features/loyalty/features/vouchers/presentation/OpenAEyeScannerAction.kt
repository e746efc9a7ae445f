/*
 * Callable for the PNR entry screen's scanner button. It first records a link-click analytics
 * event, then navigates to the scanner route. The event is therefore sent before navigation
 * begins.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import android.content.Context
import androidx.navigation.NavController

internal class OpenAEyeScannerAction(
    private val context: Context,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        // The arguments follow the same positional layout as CabinVoucherPnrEntryAction, with only
        // the page name and link name changed.
        AnalyticsTracker.trackLinkClick(
            "Cabin Voucher PNR Entry",
            "Cabin Voucher PNR Entry - Open AEYE",
            "",
            null,
            false,
            null,
            mapOf("clickCount" to 1),
            mapOf("eventType" to "web.webInteraction.linkClicks"),
            null,
            "Loyalty",
            "Vouchers | Cabin Upgrade"
        )
        navController.navigate("Loyalty/cabin_voucher_a_eye_scanner")
    }
}
