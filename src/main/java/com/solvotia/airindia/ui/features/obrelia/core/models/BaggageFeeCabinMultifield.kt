/*
 * Groups a nullable list of BaggageCabinItemMultifield entries with a classname, a title and a
 * separate mobile title, all decoded from JSON by Gson.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

data class BaggageFeeCabinMultifield(
    @SerializedName("baggageCabinItemMultifield")
    val baggageCabinItemMultifield: List<BaggageCabinItemMultifield>? = null,
    @SerializedName("classname")
    val classname: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("mobileTitle")
    val mobileTitle: String? = null
)
