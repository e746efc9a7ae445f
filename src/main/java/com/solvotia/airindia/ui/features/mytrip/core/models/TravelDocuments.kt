package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so TravelDocuments() builds with no arguments. Only fareInfos is
 * non-null; the other lists may still be null.
 */
data class TravelDocuments(
    @b_2("flightIds")
    val flightIds: ArrayList<String>? = arrayListOf(),
    @b_2("travelerIds")
    val travelerIds: ArrayList<String>? = arrayListOf(),
    @b_2("id")
    val id: String? = null,
    @b_2("documentType")
    val documentType: String? = null,
    @b_2("price")
    val price: Price? = Price(),
    @b_2("paymentTransactions")
    val paymentTransactions: ArrayList<PaymentTransactions>? = arrayListOf(),
    @b_2("fareInfos")
    val fareInfos: ArrayList<FareInfos> = arrayListOf(),
    @b_2("creation")
    val creation: Creation? = Creation(),
    @b_2("areCouponsAndSegmentsInSync")
    val areCouponsAndSegmentsInSync: Boolean? = null,
    @b_2("status")
    val status: String? = null
)
