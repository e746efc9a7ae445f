/*
 * Groups Created2 and LastModified values; both fields are required and non-null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class CustomMeta(
    val created: Created2,
    val lastModified: LastModified
)
