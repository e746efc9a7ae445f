/*
 * Plain airport record whose three fields are all required and non-null.
 */
package com.solvotia.airindia.ui.features.home.core.models

data class Airport(
    val code: String,
    val city: String,
    val name: String,
)
