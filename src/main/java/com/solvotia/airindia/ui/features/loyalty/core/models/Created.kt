/*
 * Records a time string, a By value, and untyped via details.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Created(
    val at: String,
    val by: By,
    val via: Map<String, Any?>
)
