/*
 * Holds a validation result; only errors is non-null, defaulting to empty.
 */
package com.solvotia.airindia.ui.core.otp.core.models

data class OTPValidateResponse(
    val `data`: Data?=null,
    val errors: List<String> = arrayListOf(),
    val message: String?=null,
    val status: Int?=null
)
