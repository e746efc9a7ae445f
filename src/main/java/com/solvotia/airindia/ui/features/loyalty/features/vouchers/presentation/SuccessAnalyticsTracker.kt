/*
 * Sends one cabin-upgrade success link-click event to the analytics tracker, and does so only when
 * the claim succeeded. The flight number, PNR and passenger name are read from the Compose state
 * when track is called, not when the tracker is built.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import analytics.AnalyticsTracker
import android.content.Context
import com.solvotia.airindia.ui.features.loyalty.core.models.getEligibleSegment
import analytics.AnalyticsCategory

internal class SuccessAnalyticsTracker(
    private val isSuccess: Boolean,
    private val voucherCode: String,
    private val context: Context,
    private val uiStateDelegate: androidx.compose.runtime.State<ClaimByPnrUIState>,
) {
    fun track() {
        if (isSuccess) {
            // flightNumber is "AI " plus the eligible segment number. If any link in that chain is
            // null, the number is empty and the value is "AI ". If no passenger is selected,
            // paxSelection reads "null null".
            AnalyticsTracker.trackLinkClick(
                xdmAdditionalData = mapOf("eventType" to "loyaltyCuSuccess"),
                extraData = mapOf(
                    "voucherInfo" to mapOf(
                        "voucherCode" to voucherCode,
                        "flightNumber" to "AI ${
                            uiStateDelegate.value.pnrInfoResponseData?.data?.flight?.getEligibleSegment()?.number.orEmpty()
                        }",
                        "pnrNumber" to uiStateDelegate.value.pnr,
                        "paxSelection" to "${uiStateDelegate.value.selectedPassenger?.firstName} ${uiStateDelegate.value.selectedPassenger?.lastName}",
                        "loyaltyCuSuccess" to 1,
                    ),
                ),
                includeUserInfo = false,
                clickData = mapOf("clickCount" to 1),
                siteSection = "Loyalty",
                siteSubSection = "Vouchers | Cabin Upgrade",
                pageName = "Cabin Voucher Success",
                buttonName = "Loyalty Vouchers - Cabin Vouchers"
            )
        }
    }
}
