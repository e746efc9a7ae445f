/*
 * Gson model of one payment method: its id, its payment type, and the traveler and flight ids it
 * applies to.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("paymentType")
    val paymentType: String? = null,
    @SerializedName("travelerIds")
    val travelerIds: ArrayList<String> = arrayListOf(),
    @SerializedName("flightIds")
    val flightIds: ArrayList<String> = arrayListOf()
)
