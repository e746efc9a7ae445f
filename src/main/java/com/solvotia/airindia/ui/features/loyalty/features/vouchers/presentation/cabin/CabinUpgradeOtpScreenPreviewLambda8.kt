/*
 * Shared two-String callback singleton; invoke ignores both arguments and returns at once.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/*
 * No-op callback used by CabinUpgradeOtpScreenPreview.
 */

internal object CabinUpgradeOtpScreenPreviewLambda8 : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        return
    }
}
