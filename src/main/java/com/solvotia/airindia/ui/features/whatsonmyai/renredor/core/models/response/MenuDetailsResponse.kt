/*
 * Carries a status, a message, an error list and a list of MenuDetails, all nullable.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response

import androidx.annotation.Keep

@Keep
data class MenuDetailsResponse(
    val status: Long?,
    val message: String?,
    val data: List<MenuDetails>?,
    val errors: List<String>?
)
