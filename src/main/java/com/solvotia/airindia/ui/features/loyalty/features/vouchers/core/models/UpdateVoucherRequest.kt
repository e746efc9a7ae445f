/*
 * Pairs a voucher ID with a flight number in one data class compared by value.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models

data class UpdateVoucherRequest(
    val voucherId: String,
    val flightNo: String
)
