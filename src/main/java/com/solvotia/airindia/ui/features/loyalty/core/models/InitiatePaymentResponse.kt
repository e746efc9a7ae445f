/*
 * Holds the reply to a payment initiation request as Gson reads it from JSON, with nested
 * additional info, links and an invoice.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class InitiatePaymentResponse (

    val objectid : String,
    val orderid : String,
    val bdorderid : String,
    val mercid : String,
    @SerializedName("order_date") val orderDate : String,
    val amount : String,
    val currency : String,
    val ru : String,
    @SerializedName("additional_info") val additionalInfo : AdditionalInfoRes,
    val itemcode : String,
    val createdon : String,
    @SerializedName("next_step") val nextStep : String,
    val links : List<Link>,
    val status : String,
    val invoice : Invoice
)
