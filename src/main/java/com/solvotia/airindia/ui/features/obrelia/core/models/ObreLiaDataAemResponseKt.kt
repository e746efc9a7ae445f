@file:JvmName("ObreLiaDataAemResponseKt")

package com.solvotia.airindia.ui.features.obrelia.core.models

/**
 * Passes six list fields and the info text by name. baggageFeeCheckInMultiField is not passed,
 * so the result does not get it from this response.
 */
fun ObreLiaDataAemResponse.toObreLiaData(): ObreLiaAemData = ObreLiaAemData(
    mobileBaggageFeeCheckinMultifield = this.mobileBaggageFeeCheckInMultiField,
    baggageFeeCabinMultifield = this.baggageFeeCabinMultiField,
    baggageFeeRestMultifield = this.baggageFeeRestMultiField,
    baggageFrCardMultifield = this.baggageFrCardMultiField,
    mobileObreLiaAcceptanceMultifield = this.mobileObreLiaAcceptanceMultiField,
    mobileBaggageAllowedItemsMultifield = this.mobileBaggageAllowedItemsMultiField,
    mobileObreLiaInfo = this.mobileObreLiaInfo
)
