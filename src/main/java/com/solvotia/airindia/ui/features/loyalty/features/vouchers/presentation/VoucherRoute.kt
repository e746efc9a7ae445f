/*
 * Holds the route strings and argument keys that callers pass to NavController.navigate and
 * popUpTo. Each route only works if it matches exactly the string its destination was registered
 * under.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

/**
 * Navigation route constants for the Vouchers feature.
 *
 * Defines the screen routes and argument keys used in the vouchers
 * navigation graph.
 */
object VoucherRoute {
    const val VOUCHER_TYPE_SCREEN: String = "Loyalty/vouchers_type"
    const val CABIN_VOUCHER_ROUTE: String = "Loyalty/cabin_voucher_result_screen"
    const val TRAVEL_VOUCHER_LIST_SCREEN: String = "Loyalty/travel_voucher_screen"
    const val CABIN_VOUCHER_LIST_SCREEN: String = "Loyalty/cabin_voucher_screen"
    /**
     * Carries three query arguments whose names match IS_SUCCESS_KEY, VOUCHER_USE_DATE_KEY and
     * VOUCHER_CODE_KEY, so renaming a key here also means renaming its placeholder.
     * CABIN_VOUCHER_ROUTE is this path without the query.
     */
    const val CABIN_VOUCHER_SUCCESS_SCREEN: String = "Loyalty/cabin_voucher_result_screen?is_success={is_success}&voucherUseDate={voucherUseDate}&voucherCode={voucherCode}"
    const val VOUCHER_CODE_KEY: String = "voucherCode"
    const val IS_SUCCESS_KEY: String = "is_success"
    const val VOUCHER_USE_DATE_KEY: String = "voucherUseDate"
    const val CABIN_VOUCHER_PNR_ENTRY_SCREEN: String = "Loyalty/cabin_voucher_pnr_entry_screen"
    const val VOUCHERS_ROOT: String = "Loyalty/vouchers_root"
    const val CABIN_VOUCHER_AEYE_SCANNER_SCREEN: String = "Loyalty/cabin_voucher_a_eye_scanner"
    const val CABIN_VOUCHER_A_EYE_WALKTHROUGH_SCREEN: String = "Loyalty/cabin_voucher_a_eye_walkthrough"
    const val CLAIM_CABIN_VOUCHER_ERROR_SCREEN: String = "Loyalty/claim_cabin_voucher_error_screen"
    const val CLAIM_CABIN_VOUCHER_DETAIL_SCREEN: String = "Loyalty/claim_cabin_voucher_detail_screen"
    const val CABIN_VOUCHER_OTP_SCREEN: String = "Loyalty/cabin_voucher_otp_screen"
    const val CABIN_VOUCHER_DETAILS_SCREEN: String = "Loyalty/cabin_voucher_details_screen"
    /**
     * Unlike the entries above, this route and VIEW_ALL_FAQ_SCREEN have no "Loyalty/" prefix.
     */
    const val VOUCHER_WEB_VIEW_SCREEN: String = "voucher_web_view_screen"
    const val VIEW_ALL_FAQ_SCREEN: String = "view_all_faq_screen"
}
