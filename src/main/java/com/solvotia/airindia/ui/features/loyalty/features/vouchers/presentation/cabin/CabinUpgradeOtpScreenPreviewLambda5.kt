package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/*
 * No-op callback used by CabinUpgradeOtpScreenPreview.
 */

internal object CabinUpgradeOtpScreenPreviewLambda5 : Function0<Unit> {
    override fun invoke() {
        // Returns at once with no side effect, however often it is called.
        return
    }
}
