/*
 * Passes a chosen concession to the wrapped change callback unchanged, so it can be used wherever
 * a function taking ConcessionDetails is expected.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails

internal class ConcessionSelectionAction(
    private val onConcessionSelectionChange: Function1<ConcessionDetails, Unit>
) : Function1<ConcessionDetails, Unit> {
    override fun invoke(concessionDetails: ConcessionDetails) {
        onConcessionSelectionChange(concessionDetails)
    }
}
