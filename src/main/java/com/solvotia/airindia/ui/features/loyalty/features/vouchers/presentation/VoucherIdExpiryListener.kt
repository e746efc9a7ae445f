package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

/**
 * Stateless singleton that satisfies the voucher id and expiry callback signature.
 */
internal object VoucherIdExpiryListener : (String, String) -> Unit {
    override fun invoke(voucherId: String, expiryDate: String) {
        // No action is taken for this event.
    }
}
