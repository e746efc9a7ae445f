/*
 * Callback that asks the OTP viewmodel to send an OTP, using the PNR token stored in the shared
 * voucher viewmodel.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels.CabinVoucherOtpViewModel
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels.VoucherSharedViewModel
import kotlin.jvm.internal.Lambda

internal class SendOtpAction(
    private val viewmodel: CabinVoucherOtpViewModel,
    private val sharedViewmodel: VoucherSharedViewModel
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The token is read on each invocation, so later updates in the shared viewmodel are used.
        viewmodel.sendOtp(sharedViewmodel.pnrToken)
    }
}
