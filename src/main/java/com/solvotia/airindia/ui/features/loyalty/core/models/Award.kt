/*
 * Holds an amount and a code, both kept as required non-null strings.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Award(
    val amount: String,
    val code: String
)
