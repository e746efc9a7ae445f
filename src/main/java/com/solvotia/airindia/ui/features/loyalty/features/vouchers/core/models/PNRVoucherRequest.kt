/*
 * Groups an order ID, a last name and a voucher ID into one value compared by content.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models

data class PNRVoucherRequest(
    val orderId: String,
    val lastName: String,
    val voucherId: String
)
