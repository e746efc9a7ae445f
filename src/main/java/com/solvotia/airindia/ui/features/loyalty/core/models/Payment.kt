/*
 * Pairs a subtype string with a Monetary value; both are required and non-null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Payment(
    val subType: String,
    val monetary: Monetary
)
