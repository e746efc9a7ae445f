/*
 * Holds a typed, categorised reference to another item by its id.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Related(
    val type: String,
    val id: String,
    val category: String
)
