/*
 * Serializable holder for one optional remTime string, null when absent.
 */
package com.solvotia.airindia.ui.core.otp.core.models

import kotlinx.serialization.Serializable

@Serializable
data class OtpData(val remTime: String? = null)
