package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/*
 * No-op callback used by CabinVoucherOtpScreenView.
 */

internal object CabinVoucherOtpScreenViewLambda1 : Function0<Unit> {
    override fun invoke() {
        // Returns at once, so callers see no effect from invoking it.
        return
    }
}
