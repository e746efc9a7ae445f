package com.solvotia.airindia.ui.core.otp.core.models

import kotlinx.serialization.Serializable as Serializable2

/**
 * data is non-null with no default, so every request must supply it.
 */
@Serializable2
data class GenerateOtpRequest(
    val data: String
)
