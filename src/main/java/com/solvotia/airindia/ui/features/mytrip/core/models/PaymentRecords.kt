/*
 * Groups a payment record's id with its list of payment transactions, which Gson fills from JSON.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class PaymentRecords(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("paymentTransactions")
    val paymentTransactions: ArrayList<PaymentTransactions> = arrayListOf()
)
