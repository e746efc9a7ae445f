/*
 * Wraps a single required, non-null Actual value named actual.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Billing(
    val actual: Actual
)
