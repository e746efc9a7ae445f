/*
 * Holds what one travel voucher card shows, as a plain data class.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models

/**
 * The val fields never change after creation; the var fields can, starting as false or null until
 * set.
 */
data class TravelVoucherCardData(
    val voucherNumber: String,
    val cabinClass: String,
    val journeyType: String,
    val isDomestic : Boolean,
    val dateStatus: String,
    var isSelected: Boolean = false,
    var enabled: Boolean? = null,
    var useDateTime : String? = null,
    var beneficiaryFirstName: String? = null,
    var beneficiaryLastName : String? = null
)
