/*
 * Callable for the voucher detail's proceed step. It first records a link-click analytics event,
 * then navigates to the PNR entry route. The event is therefore sent before navigation begins.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import android.content.Context
import androidx.navigation.NavController

internal class CabinVoucherPnrEntryAction(
    private val context: Context,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        // The arguments are positional, so their order must match trackLinkClick's parameter list.
        // The ninth argument is null here, where OpenCabinVoucherOtpAction passes a voucherInfo
        // map.
        AnalyticsTracker.trackLinkClick(
            "Cabin Voucher Detail",
            "Cabin Voucher Detail - Proceed",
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
        navController.navigate("Loyalty/cabin_voucher_pnr_entry_screen")
    }
}
