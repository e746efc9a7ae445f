/*
 * Pairs a code with a givenAt string; both are required and non-null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Authorization(
    val code: String,
    val givenAt: String
)
