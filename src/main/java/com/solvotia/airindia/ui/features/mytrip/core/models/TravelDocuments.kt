/*
 * Gson-mapped travel document that links flights and travelers by id lists and carries its price,
 * payments, fare infos and creation details.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson keeps these defaults for keys absent from the JSON.
 */
data class TravelDocuments(
    @SerializedName("flightIds")
    val flightIds: ArrayList<String>? = arrayListOf(),
    @SerializedName("travelerIds")
    val travelerIds: ArrayList<String>? = arrayListOf(),
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("documentType")
    val documentType: String? = null,
    @SerializedName("price")
    val price: Price? = Price(),
    @SerializedName("paymentTransactions")
    val paymentTransactions: ArrayList<PaymentTransactions>? = arrayListOf(),
    @SerializedName("fareInfos")
    val fareInfos: ArrayList<FareInfos> = arrayListOf(),
    @SerializedName("creation")
    val creation: Creation? = Creation(),
    @SerializedName("areCouponsAndSegmentsInSync")
    val areCouponsAndSegmentsInSync: Boolean? = null,
    @SerializedName("status")
    val status: String? = null
)
