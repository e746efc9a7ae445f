/*
 * Callable for the PNR detail confirm step. It reads the current claim-by-PNR UI state and the
 * shared view model to build a voucherInfo analytics payload, sends it as a link-click event, and
 * then opens the OTP screen. The state is read through a State delegate at invoke time, so the
 * payload reflects the values current at the moment of the click, not at construction.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import analytics.AnalyticsTracker
import analytics.AnalyticsCategory
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.core.models.getEligibleSegment
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel

internal class OpenCabinVoucherOtpAction(
    private val sharedViewModel: VoucherSharedViewModel,
    private val context: Context,
    private val navController: NavController,
    private val uiStateDelegate: State<ClaimByPnrUIState>
) : () -> Unit {
    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        // The flight number comes from a null-safe chain ending in orEmpty, so any missing link
        // gives "AI " with a trailing space, and a number of 101 gives "AI 101". The passenger
        // string uses Kotlin templates, so a null selectedPassenger yields "null null".
        AnalyticsTracker.trackLinkClick(
            "Cabin Voucher PNR Detail",
            "Cabin Voucher PNR Detail - Confirm",
            "",
            null,
            false,
            null,
            mapOf("loyaltyCuvDetailsProceed" to 1),
            mapOf("eventType" to "loyaltyCuvDetailsProceed"),
            mapOf(
                "voucherInfo" to mapOf(
                    "voucherCode" to sharedViewModel.selectedVoucherId,
                    "flightNumber" to "AI ${
                        uiStateDelegate.value.pnrInfoResponseData?.data?.flight?.getEligibleSegment()?.number.orEmpty()
                    }",
                    "pnrNumber" to uiStateDelegate.value.pnr,
                    "paxSelection" to "${
                        uiStateDelegate.value.selectedPassenger?.firstName
                    } ${
                        uiStateDelegate.value.selectedPassenger?.lastName
                    }"
                )
            ),
            "Loyalty",
            "Vouchers | Cabin Upgrade"
        )
        // Navigation runs only after trackLinkClick returns.
        navController.navigateToCabinVoucherOtpScreen()
    }
}
