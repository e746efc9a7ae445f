/*
 * Builds the request body that starts a payment, and Gson writes orderDate and additionalInfo
 * under snake_case keys. Fields left unset stay null, except currency, the return URL and
 * itemcode, which take fixed defaults.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

class InitiatePaymentRequest(
    val orderid: String? = null,
    val amount: String? = null,
    @SerializedName("order_date") val orderDate: String? = null,
    val currency: String = "356",
    val ru: String = "https://www.airline.example/in/en/loyalty-club/points/payment-return.html?q=mob",
    @SerializedName("additional_info") val additionalInfo: AdditionalInfoReq? = null,
    val itemcode: String? = "DIRECT",
    val device: Device? = null,
)
