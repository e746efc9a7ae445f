/*
 * Data holder for a product's names, availability and remarks.
 */
package com.solvotia.airindia.ui.features.quadetra.core.models.detail

data class Product(
    val commonName: String?=null,
    val isAvailable: Boolean=false,
    val name: String?=null,
    val remarks: Any?=null
)
