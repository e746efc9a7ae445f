/*
 * Shared (BaseUIState) -> Unit object; invoke ignores the state it receives, so handing it over
 * triggers no reaction.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import com.solvotia.airindia.ui.ui.BaseUIState

/*
 * No-op callback used by CabinUpgradeOtpScreenPreview.
 */

internal object CabinUpgradeOtpScreenPreviewLambda7 : (BaseUIState) -> Unit {
    override fun invoke(it: BaseUIState) {
        return
    }
}
