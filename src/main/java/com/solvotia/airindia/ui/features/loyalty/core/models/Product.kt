/*
 * Groups one catalogue entry's text fields with a cancellable flag and its Awards.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Product(
    val catalogueReference: String,
    val referenceDate: String,
    val subType: String,
    val description: String,
    val cancellable: Boolean,
    val awards: Awards
)
