/*
 * Pairs one question string with its answer string.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models

data class VoucherFAQItems(
    val question : String,
    val answer : String
)
