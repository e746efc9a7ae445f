/*
 * Holds one voucher type entry: an Int icon, a nullable Int image, a title and a subtitle.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models

data class VoucherTypeItems(
    val image: Int?,
    val icon : Int,
    val title : String,
    val subtitle : String
)
