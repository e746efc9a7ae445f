/*
 * Holds four optional string fields, each defaulting to null, so any value not supplied stays
 * null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class OtpValidationResponse(
    val status: String? = null,
    val metaId: String? = null,
    val voucherUseDate: String? = null,
    val detail: String? = null
)
