/*
 * Wraps one required code string that has no default value.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Partner(
    val code: String
)
