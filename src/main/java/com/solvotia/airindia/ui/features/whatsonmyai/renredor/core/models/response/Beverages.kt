/*
 * Holds a beverage's name and type, either of which may be absent.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep

@Keep
data class Beverages(
    val name: String?,
    val type: String?
)
