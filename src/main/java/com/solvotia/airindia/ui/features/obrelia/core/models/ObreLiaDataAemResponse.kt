package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property defaults to null, so the class can be built with any key absent and null means
 * the key was missing. JsonName ties each property to its exact JSON key, including the lowercase
 * "Multifield" spelling.
 */
data class ObreLiaDataAemResponse(
    @JsonName("baggageFeeCabinMultifield")
    val baggageFeeCabinMultiField: List<BaggageFeeCabinMultifield>? = null,
    @JsonName("baggageFeeCheckinMultifield")
    val baggageFeeCheckInMultiField: List<BaggageFeeCheckInMultiField>? = null,
    @JsonName("baggageFeeRestMultifield")
    val baggageFeeRestMultiField: List<BaggageFeeRestMultifield>? = null,
    @JsonName("baggageFrCardMultifield")
    val baggageFrCardMultiField: List<BaggageFrCardMultifield>? = null,
    @JsonName("mobileBaggageAllowedItemsMultifield")
    val mobileBaggageAllowedItemsMultiField: List<MobileBaggageAllowedItemsMultifield>? = null,
    @JsonName("mobileObreLiaAcceptanceMultifield")
    val mobileObreLiaAcceptanceMultiField: List<MobileObreLiaAcceptanceMultifield>? = null,
    @JsonName("mobileObreLiaInfo")
    val mobileObreLiaInfo: String? = null,
    @JsonName("mobileBaggageFeeCheckinMultifield")
    val mobileBaggageFeeCheckInMultiField: List<MobileBaggageFeeCheckinMultifield>? = null
)
