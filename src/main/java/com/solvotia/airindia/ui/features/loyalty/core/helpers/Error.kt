package com.solvotia.airindia.ui.features.loyalty.core.helpers

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field may be absent; missing JSON keys leave it null.
 */
data class Error(
    @JsonName("code")
    val code: String? = null,
    @JsonName("field")
    val field: String? = null,
    @JsonName("message")
    val message: String? = null
)
