/*
 * A third system and username pair that cannot be used in place of By or By2.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class By3(
    val system: String,
    val username: String
)
