/*
 * Serializable request wrapping a single required, non-null data string.
 */
package com.solvotia.airindia.ui.core.otp.core.models

import kotlinx.serialization.Serializable

@Serializable
data class ValidateOTPRequest(val data: String)
