/*
 * Pairs one transaction's payment method with its amount; both default to default-constructed
 * instances rather than null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class PaymentTransactions(
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod? = PaymentMethod(),
    @SerializedName("amount")
    val amount: Amount? = Amount()
)
