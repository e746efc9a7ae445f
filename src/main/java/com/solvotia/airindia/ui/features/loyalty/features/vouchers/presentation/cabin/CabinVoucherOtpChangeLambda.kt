package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import androidx.compose.ui.platform.SoftwareKeyboardController as U0_2

/*
 * Updates the OTP and hides the keyboard when the flag is set.
 */

internal class CabinVoucherOtpChangeLambda(
    private val updateOtp: (String) -> Unit,
    private val keyboardController: U0_2?,
) : (String, Boolean) -> Unit {
    override fun invoke(value: String, p2: Boolean) {
        // The value is always forwarded first; with a null controller the flag has no effect.
        updateOtp(value)
        if (p2) keyboardController?.b()
    }
}
