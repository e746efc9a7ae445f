package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/*
 * Forwards the OTP result to the result screen navigation of CabinVoucherOtpScreen.
 */

internal class CabinVoucherOtpScreenNavigateLambda(
    private val navigateToResultScreen: (Boolean, String) -> Unit,
) : (Boolean, String) -> Unit {
    /**
     * Both values are passed through unchanged and in order; nothing is checked here.
     */
    override fun invoke(p1: Boolean, voucherUseDate: String) {
        navigateToResultScreen(p1, voucherUseDate)
    }
}
