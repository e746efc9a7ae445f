/*
 * Carries an email ID and OTP, both nullable and defaulting to null.
 */
package com.solvotia.airindia.ui.core.otp.core.models

data class OTPRequest(
    val emailId: String?=null,
    val otp: String?=null,
)
