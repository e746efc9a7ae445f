/*
 * Names the analytics strings for the cabin-upgrade voucher flow. Readable page sections and click
 * labels come first, then camelCase keys for coupon events and for custom data fields.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers

object VoucherAnalyticsConstants {
    /**
     * This section and sub-section pair places the cabin voucher screens under the loyalty area;
     * the pipe character is part of the sub-section value.
     */
    const val CABIN_VOUCHER_SITE_SECTION = "Loyalty"
    const val CABIN_VOUCHER_SITE_SUB_SECTION = "Vouchers | Cabin Upgrade"

    const val CABIN_VOUCHER_CLICK_NAME = "Loyalty Vouchers - Cabin Vouchers"

    // Cabin Vouchers Details Events
    const val CABIN_VOUCHER_DETAIL_PROCEED_CLICK = "Cabin Voucher Detail - Proceed"

    // Cabin Vouchers PNR Events
    const val CABIN_VOUCHER_PNR_DETAIL_CONFIRM_CLICK = "Cabin Voucher PNR Detail - Confirm"

    /**
     * Sent when a PNR typed on the claim screen is confirmed, as distinct from the PNR detail
     * confirm above.
     */
    const val CABIN_VOUCHER_CLAIM_PNR_CONFIRM_CLICK = "Cabin Voucher PNR Entry - Confirm"

    // Cabin Vouchers OTP Verification Events
    const val CABIN_VOUCHER_OTP_CONFIRM_CLICK = "Cabin Voucher OTP - Confirm"

    // Cabin Voucher Scan Using A_eye Events
    const val CABIN_VOUCHER_CLAIM_A_EYE_SCAN_CLICK = "Cabin Voucher PNR Entry - Open AEYE"


    // Coupon Data
    const val LOYALTY_CUV_DETAILS_PROCEED = "loyaltyCuvDetailsProceed"
    const val LOYALTY_CUV_DETAILS_CONFIRM = "loyaltyCuvDetailsConfirm"
    const val LOYALTY_CUV_DETAILS_OTP_VERIFIED = "loyaltyCuvDetailsOtpVerified"
    const val LOYALTY_CU_SUCCESS = "loyaltyCuSuccess"
    /**
     * Unlike the event keys above, these name data fields: PNR, passenger selection, flight
     * number, voucher info and voucher code.
     */
    const val CUSTOM_XDM_PNR_NUMBER = "pnrNumber"
    const val CUSTOM_XDM_PNR_SELECTED_PAX = "paxSelection"
    const val CUSTOM_XDM_FLIGHT_NUMBER = "flightNumber"
    const val CUSTOM_XDM_VOUCHER_INFO = "voucherInfo"
    const val CUSTOM_XDM_VOUCHER_CODE = "voucherCode"
}
