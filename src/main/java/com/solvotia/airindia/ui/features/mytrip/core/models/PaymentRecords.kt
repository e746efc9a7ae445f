package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Transactions default to an empty list, so callers can iterate without null checks.
 */
data class PaymentRecords(
    @b_2("id")
    val id: String? = null,
    @b_2("paymentTransactions")
    val paymentTransactions: ArrayList<PaymentTransactions> = arrayListOf()
)
