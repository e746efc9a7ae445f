/*
 * Holds an OTP with its keys and name fields; every field is nullable and defaults to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class OtpValidationRequest(
    val otp: String? = null,
    val rowKey: String? = null,
    val flowType: String? = null,
    val token: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val flowRegistryKey: String? = null
)
