package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to empty instances, not null, though null remains assignable.
 */
data class PaymentTransactions(
    @b_2("paymentMethod")
    val paymentMethod: PaymentMethod? = PaymentMethod(),
    @b_2("amount")
    val amount: Amount? = Amount()
)
