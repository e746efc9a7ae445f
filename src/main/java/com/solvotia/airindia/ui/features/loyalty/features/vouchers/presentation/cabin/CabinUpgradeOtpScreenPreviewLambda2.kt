package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/*
 * No-op callback used by CabinUpgradeOtpScreenPreview.
 */

internal object CabinUpgradeOtpScreenPreviewLambda2 : Function0<Unit> {
    override fun invoke() {
        // Takes no input and returns at once, so nothing is triggered.
        return
    }
}
