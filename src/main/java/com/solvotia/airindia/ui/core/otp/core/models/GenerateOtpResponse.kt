/*
 * kotlinx.serialization response with optional status, message and OtpData; errors falls back to
 * an empty list when absent.
 */
package com.solvotia.airindia.ui.core.otp.core.models

import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class GenerateOtpResponse(
    val status: Int? = null,
    val message: String? = null,
    val errors: List<String> = ArrayList(),
    val data: OtpData? = null
)
