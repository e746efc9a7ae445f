package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as JsonName

data class InitiatePaymentResponse (

    val objectid : String,
    val orderid : String,
    val bdorderid : String,
    val mercid : String,
    @JsonName("order_date") val orderDate : String,
    val amount : String,
    val currency : String,
    val ru : String,
    @JsonName("additional_info") val additionalInfo : AdditionalInfoRes,
    val itemcode : String,
    val createdon : String,
    @JsonName("next_step") val nextStep : String,
    val links : List<Link>,
    val status : String,
    val invoice : Invoice
)
