/*
 * Holds an optional list of selected vouchers, where the null default differs from an empty list.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models

data class VoucherBookFlightData(
    val selectedVouchers: List<VouchersAPIResponse.ResponsePayload.VoucherData>? = null
)
