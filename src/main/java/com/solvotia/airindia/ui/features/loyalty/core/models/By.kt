/*
 * Pairs two required, non-null strings, system and username, compared by value.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class By(
    val system: String,
    val username: String
)
