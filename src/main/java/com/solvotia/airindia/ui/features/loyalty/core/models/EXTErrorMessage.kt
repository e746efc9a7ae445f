/*
 * Serializable error entry carrying nullable status, code, title and detail fields.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class EXTErrorMessage(
    val status: Int? = null,
    val code: Int?,
    val title: String?,
    val detail: String?
)
