package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike TravelDocuments, these lists default to null, not empty, so check before iterating.
 */
data class Travelers(
    @b_2("passengerTypeCode")
    val passengerTypeCode: String? = null,
    @b_2("id")
    val id: String? = null,
    @b_2("names")
    val names: ArrayList<Names>? = null,
    @b_2("regulatoryDetails")
    val regulatoryDetails: ArrayList<RegulatoryDetails>? = null,
    @b_2("accompanyingTravelerId")
    val accompanyingTravelerId: String? = null
)
