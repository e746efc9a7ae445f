/*
 * Click handler that clears the OTP screen alert and then requests a new OTP, only while the timer
 * is stopped.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.CabinVoucherOtpState

/*
 * Resends the OTP only while the countdown timer is not running.
 */

class CabinVoucherOtpResendClick(
    private val cabinVoucherOtpState: CabinVoucherOtpState,
    private val clearOtpScreenAlert: () -> Unit,
    private val reSendOtp: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // isTimerRunning is read on each click, so taps during the countdown are dropped, not
        // queued.
        if (!cabinVoucherOtpState.isTimerRunning) {
            clearOtpScreenAlert()
            reSendOtp()
        }
    }
}
