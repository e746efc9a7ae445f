package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/*
 * No-op callback used by CabinUpgradeOtpScreenPreview.
 */

internal object CabinUpgradeOtpScreenPreviewLambda4 : Function0<Unit> {
    override fun invoke() {
        // Returns immediately, so calling it any number of times changes nothing.
        return
    }
}
