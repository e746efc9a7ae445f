/*
 * Finishes the cabin voucher flow after the redemption check. When redemption is allowed, it
 * passes the stored voucher's voucherNumber and dateStatus, in that order, to onVoucherSelected;
 * when it is not, nothing is called.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.TravelVoucherCardData

internal class VoucherSelectedCallback(
    private val onVoucherSelected: ((String, String) -> Unit),
    private val activeVoucher: TravelVoucherCardData
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(
        isRedemptionAllowed: Boolean
    ) {
        if (isRedemptionAllowed) {
            onVoucherSelected(
                activeVoucher.voucherNumber,
                activeVoucher.dateStatus
            )
        }
    }
}
