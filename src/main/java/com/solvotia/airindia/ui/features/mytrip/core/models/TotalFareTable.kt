/*
 * Holds one trip's fare row as text fields.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class TotalFareTable(
    val id: Int = 0,
    var myTripReference: String,
    var fare: String,
    var fareType: String,
    var fareCurrency: String,
    var fareWithDecimal: String? = null,
    var decimalPlace: String
) {
    /**
     * Only four fields must be non-empty; decimalPlace and fareWithDecimal go unchecked.
     */
    fun isValid(): Boolean = myTripReference.isNotEmpty() && fare.isNotEmpty() && fareType.isNotEmpty() && fareCurrency.isNotEmpty()
}
