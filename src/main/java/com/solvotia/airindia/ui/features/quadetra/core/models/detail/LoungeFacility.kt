/*
 * Groups products under a category with an availability flag that defaults to false.
 */
package com.solvotia.airindia.ui.features.quadetra.core.models.detail

data class LoungeFacility(
    val category: String? = null,
    val isAvailable: Boolean = false,
    val products: List<Product>? = null
)
