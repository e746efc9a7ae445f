/*
 * Has the same system and username shape as By, but is a distinct type.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class By2(
    val system: String,
    val username: String
)
