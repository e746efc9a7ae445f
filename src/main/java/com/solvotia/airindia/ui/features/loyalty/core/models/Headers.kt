/*
 * Carries one required authorization string, which can never be null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Headers(
    val authorization: String
)
