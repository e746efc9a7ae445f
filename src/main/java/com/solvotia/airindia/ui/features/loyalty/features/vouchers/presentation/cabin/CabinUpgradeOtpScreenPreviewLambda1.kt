/*
 * A single shared (String) -> Unit instance whose invoke simply discards its argument.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

/*
 * No-op callback used by CabinUpgradeOtpScreenPreview.
 */

internal object CabinUpgradeOtpScreenPreviewLambda1 : (String) -> Unit {
    override fun invoke(it: String) {
        return
    }
}
