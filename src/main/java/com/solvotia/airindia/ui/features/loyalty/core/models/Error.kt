package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/** One error of a failed points request. */
@Serializable
data class Error(
    val code: String? = null,
    val message: String? = null,
)
