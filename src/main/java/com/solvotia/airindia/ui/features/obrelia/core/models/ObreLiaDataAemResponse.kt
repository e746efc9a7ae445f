package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the class can be built with any key absent and null means
 * the key was missing. SerializedName ties each property to its exact JSON key, including the lowercase
 * "Multifield" spelling.
 */
data class ObreLiaDataAemResponse(
    @SerializedName("baggageFeeCabinMultifield")
    val baggageFeeCabinMultiField: List<BaggageFeeCabinMultifield>? = null,
    @SerializedName("baggageFeeCheckinMultifield")
    val baggageFeeCheckInMultiField: List<BaggageFeeCheckInMultiField>? = null,
    @SerializedName("baggageFeeRestMultifield")
    val baggageFeeRestMultiField: List<BaggageFeeRestMultifield>? = null,
    @SerializedName("baggageFrCardMultifield")
    val baggageFrCardMultiField: List<BaggageFrCardMultifield>? = null,
    @SerializedName("mobileBaggageAllowedItemsMultifield")
    val mobileBaggageAllowedItemsMultiField: List<MobileBaggageAllowedItemsMultifield>? = null,
    @SerializedName("mobileObreLiaAcceptanceMultifield")
    val mobileObreLiaAcceptanceMultiField: List<MobileObreLiaAcceptanceMultifield>? = null,
    @SerializedName("mobileObreLiaInfo")
    val mobileObreLiaInfo: String? = null,
    @SerializedName("mobileBaggageFeeCheckinMultifield")
    val mobileBaggageFeeCheckInMultiField: List<MobileBaggageFeeCheckinMultifield>? = null
)
