@file:JvmName("ObreLiaDataAemResponseKt")

package com.solvotia.airindia.ui.features.obrelia.core.models

/**
 * Passes six list fields by name. mobileObreLiaInfo and baggageFeeCheckInMultiField are
 * not passed, so the result gets neither from this response.
 */
fun ObreLiaDataAemResponse.toObreLiaData(): ObreLiaAemData = ObreLiaAemData(
    mobileBaggageFeeCheckInMultiField = this.mobileBaggageFeeCheckInMultiField,
    baggageFeeCabinMultiField = this.baggageFeeCabinMultiField,
    baggageFeeRestMultiField = this.baggageFeeRestMultiField,
    baggageFrCardMultiField = this.baggageFrCardMultiField,
    mobileObreLiaAcceptanceMultiField = this.mobileObreLiaAcceptanceMultiField,
    mobileBaggageAllowedItemsMultiField = this.mobileBaggageAllowedItemsMultiField
)
