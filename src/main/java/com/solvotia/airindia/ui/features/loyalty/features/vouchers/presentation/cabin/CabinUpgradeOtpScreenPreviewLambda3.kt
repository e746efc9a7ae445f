/*
 * Shared (String) -> Unit object; invoke ignores the text it gets and returns Unit.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/*
 * No-op callback used by CabinUpgradeOtpScreenPreview.
 */

internal object CabinUpgradeOtpScreenPreviewLambda3 : (String) -> Unit {
    override fun invoke(it: String) {
        return
    }
}
