package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The item list defaults to null rather than empty, so check for null before iterating.
 */
data class BaggageFeeCabinMultifield(
    @b_2("baggageCabinItemMultifield")
    val baggageCabinItemMultifield: List<BaggageCabinItemMultifield>? = null,
    @b_2("classname")
    val classname: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("mobileTitle")
    val mobileTitle: String? = null
)
