/*
 * Gson-mapped model holding an optional list of BaggageCheckInItemMultifield entries plus optional
 * classname, info, title and mobileTitle strings.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * The list property is read from the JSON key baggageCheckinItemMultifield, so the annotation, not
 * the property name, fixes the key.
 */
data class MobileBaggageFeeCheckinMultifield(
    @SerializedName("baggageCheckinItemMultifield")
    val baggageCabinItemMultifield: List<BaggageCheckInItemMultifield>? = null,
    @SerializedName("classname")
    val classname: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("mobileTitle")
    val mobileTitle: String? = null
)
