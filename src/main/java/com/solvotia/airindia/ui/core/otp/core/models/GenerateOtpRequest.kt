/*
 * kotlinx.serialization model wrapping one required, non-null string under the key "data".
 */
package com.solvotia.airindia.ui.core.otp.core.models

import kotlinx.serialization.Serializable

@Serializable
data class GenerateOtpRequest(
    val data: String
)
