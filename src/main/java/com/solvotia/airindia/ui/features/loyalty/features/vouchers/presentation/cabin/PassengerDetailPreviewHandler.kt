/*
 * Serves as a passenger callback that accepts any PassengerDetail and does nothing with it.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin

import com.solvotia.airindia.ui.features.loyalty.core.models.PassengerDetail

object PassengerDetailPreviewHandler : (PassengerDetail) -> Unit {
    // Ignores the given passenger.
    override fun invoke(
        passenger: PassengerDetail
    ) {
    }
}
