/*
 * Converts voucher records from the vouchers API response into card models for the list UI. The
 * extension on a nullable list maps each voucher through getMappedDate, which picks a localized
 * date line by status, and fills the remaining card fields from the voucher or from fixed values.
 * Dates are formatted with VoucherUtils and DateUtils, and a missing date becomes an empty string
 * inside the label.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.mappers

import android.content.Context
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.helpers.VoucherUtils
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VouchersAPIResponse
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.TravelVoucherCardData

fun getMappedDate(
    voucher: VouchersAPIResponse.ResponsePayload.VoucherData,
    context: Context
): String {
    // Status is matched exactly and is case-sensitive, so any other status, including null, yields
    // an empty string instead of a label.
    return when (voucher.status) {

        "ACTIVE", "FROZEN" -> {
            // ACTIVE and FROZEN share the valid-until label, and a null expiry still produces that
            // label with a blank date.
            val formattedDate = voucher.expiryDate
                ?.let { with(VoucherUtils) { it.toVoucherItemDate() } }
                ?: ""

            context.getString(R.string.valid_until, formattedDate)
        }

        "USED" -> {
            when {
                // The timestamp field is used before the plain date, and when both are null or
                // empty no used-on label is shown.
                !voucher.useDateTime.isNullOrEmpty() -> {
                    val formatted = DateUtils.convertTimestampToString(
                        voucher.useDateTime,
                        "dd MMM yyyy, HH:mm:ss",
                        "yyyy-MM-dd'T'HH:mm:ss"
                    ) ?: ""

                    context.getString(
                        R.string.used_on,
                        formatted
                    )
                }

                !voucher.useDate.isNullOrEmpty() -> {
                    val formatted =
                        with(VoucherUtils) { voucher.useDate.toVoucherItemDate() } ?: ""

                    context.getString(
                        R.string.used_on,
                        formatted
                    )
                }

                else -> ""
            }
        }

        "EXPIRED" -> {
            val formattedDate = voucher.expiryDate
                ?.let { with(VoucherUtils) { it.toVoucherItemDate() } }
                ?: ""

            context.getString(R.string.expired_on, formattedDate)
        }

        else -> ""
    }
}


fun List<VouchersAPIResponse.ResponsePayload.VoucherData>?.toVoucherCardUiData(context: Context): List<TravelVoucherCardData> {
    // A null list maps to an empty list, the order of the vouchers is kept, and FROZEN vouchers
    // are the only ones marked disabled.
    return this?.map { voucher ->
        TravelVoucherCardData(
            voucherNumber = voucher.voucherId.orEmpty(),
            cabinClass = voucher.className.orEmpty(),
            journeyType = "One Way",
            isSelected = true,
            dateStatus = getMappedDate(voucher, context),
            isDomestic = false,
            enabled = voucher.status != "FROZEN",
            useDateTime = voucher.useDateTime,
            beneficiaryFirstName = voucher.beneficiaryFirstName,
            beneficiaryLastName = voucher.beneficiaryLastName
        )
    } ?: emptyList()
}
