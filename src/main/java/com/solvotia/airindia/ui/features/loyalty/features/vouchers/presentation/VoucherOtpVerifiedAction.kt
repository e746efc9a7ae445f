/*
 * Handles the result of OTP verification for a voucher claim. It records the outcome on the shared
 * view model, logs an analytics event on success, and then always opens the cabin voucher success
 * screen. The voucher code comes from the view model's selected voucher id, and the flight and PNR
 * come from the claim-by-PNR Compose state; all of these are read at call time.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import analytics.AnalyticsTracker
import android.content.Context
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.loyalty.core.models.getEligibleSegment
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import analytics.AnalyticsCategory

internal class VoucherOtpVerifiedAction(
    private val sharedViewModel: VoucherSharedViewModel,
    private val context: Context,
    private val navController: NavController,
    private val uiStateDelegate: androidx.compose.runtime.State<ClaimByPnrUIState>,
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, voucherUseDate: String) {
        // Runs before analytics and navigation, so the shared view model already holds the claim
        // outcome when the next screen opens.
        sharedViewModel.updateVoucherClaimStatus(success)

        if (success) {
            AnalyticsTracker.trackLinkClick(
                xdmAdditionalData = mapOf(
                    "eventType" to "loyaltyCuvDetailsOtpVerified"
                ),
                extraData = mapOf(
                    "voucherInfo" to mapOf(
                        "voucherCode" to sharedViewModel.selectedVoucherId,
                        "flightNumber" to "AI ${uiStateDelegate.value.pnrInfoResponseData?.data?.flight?.getEligibleSegment()?.number.orEmpty()}",
                        "pnrNumber" to uiStateDelegate.value.pnr,
                    )
                ),
                includeUserInfo = false,
                clickData = mapOf("loyaltyCuvDetailsOtpVerified" to 1),
                siteSection = "Loyalty",
                siteSubSection = "Vouchers | Cabin Upgrade",
                pageName = "Cabin Voucher OTP",
                buttonName = "Cabin Voucher OTP - Confirm"
            )
        }

        // Reached for both outcomes; the success flag is forwarded so the destination can tell
        // them apart.
        navController.navigateToCabinVoucherSuccessScreen(
            isSuccess = success,
            voucherUseDate = voucherUseDate,
            voucherCode = sharedViewModel.selectedVoucherId
        )
    }
}
