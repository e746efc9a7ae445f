package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/*
 * No-op callback used by CabinUpgradeOtpScreenPreview.
 */

internal object CabinUpgradeOtpScreenPreviewLambda6 : Function0<Unit> {
    override fun invoke() {
        // Has no side effect; repeated calls return nothing and change nothing.
        return
    }
}
