/*
 * Holds the display data for one cabin voucher card, and isSelected is the only field that can
 * change without copying.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models

data class CabinVoucherCardData(
    val voucherNumber: String,
    val dateStatus: String,
    var isSelected: Boolean = false,
    val beneficiaryFirstName:String?=null,
    val beneficiaryLastName:String?=null,
    val isDomesticLabelEnabled:Boolean?=false
)
