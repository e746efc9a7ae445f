package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The item list may be null as well as empty, so check both before reading items.
 */
data class MobileBaggageFeeCheckinMultifield(
    @b_2("baggageCheckinItemMultifield")
    val baggageCabinItemMultifield: List<BaggageCheckInItemMultifield>? = null,
    @b_2("classname")
    val classname: String? = null,
    @b_2("info")
    val info: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("mobileTitle")
    val mobileTitle: String? = null
)
