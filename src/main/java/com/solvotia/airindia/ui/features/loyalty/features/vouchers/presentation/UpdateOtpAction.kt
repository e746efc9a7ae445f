/*
 * One-argument callback that forwards the entered OTP string to the OTP viewmodel's updateOtp,
 * with no changes or checks made here.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel
import kotlin.jvm.internal.Lambda

internal class UpdateOtpAction(
    private val viewmodel: CabinVoucherOtpViewModel
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(otp: String) {
        viewmodel.updateOtp(otp)
    }
}
