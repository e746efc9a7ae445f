/*
 * Holds a drink's name and type, shaped the same as Beverages.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep

@Keep
data class Drink(
    val name: String?,
    val type: String?
)
