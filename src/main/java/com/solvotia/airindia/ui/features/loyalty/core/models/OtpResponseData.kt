package com.solvotia.airindia.ui.features.loyalty.core.models

/**
 * Holds a response's registry key, message, row key, code and count, all nullable.
 */
data class OtpResponseData(
    val flowRegistryKey: String? = null,
    val message: String? = null,
    val rowKey: String? = null,
    val code: String? = null,
    val count: Int? = null
)
