package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so PaymentMethod() is valid; lists start empty, never null.
 */
data class PaymentMethod(
    @b_2("id")
    val id: String? = null,
    @b_2("paymentType")
    val paymentType: String? = null,
    @b_2("travelerIds")
    val travelerIds: ArrayList<String> = arrayListOf(),
    @b_2("flightIds")
    val flightIds: ArrayList<String> = arrayListOf()
)
