@file:JvmName("ObreLiaDataAemResponseKt")

package com.solvotia.airindia.ui.features.obrelia.core.models

/**
 * Passes six list fields by name. mobileObreLiaInfo and baggageFeeCheckInMultiField are
 * not passed, so the result gets neither from this response.
 */
fun ObreLiaDataAemResponse.toObreLiaData(): ObreLiaAemData = ObreLiaAemData(
    mobileBaggageFeeCheckinMultifield = this.mobileBaggageFeeCheckInMultiField,
    baggageFeeCabinMultifield = this.baggageFeeCabinMultiField,
    baggageFeeRestMultifield = this.baggageFeeRestMultiField,
    baggageFrCardMultifield = this.baggageFrCardMultiField,
    mobileObreLiaAcceptanceMultifield = this.mobileObreLiaAcceptanceMultiField,
    mobileBaggageAllowedItemsMultifield = this.mobileBaggageAllowedItemsMultiField
)
