/*
 * Holds an OTP step's screen state: progress and error display, resend and retry limits, and a
 * token per channel, with the email channel as the default.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state

import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfigMessage
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.ui.model.OtpFeature

/**
 * remainingRetry starts as null, while maximumRetry defaults to zero.
 */
data class OtpUIState(
	val loading: Boolean = false,
	val errorMessage: String? = null,
	var alertConfig: AlertConfigMessage? = null,
	var enableResend: Boolean = false,
	var maximumRetry: Int = 0,
	var remainingRetry : Int? = null,
	val rowKey : String? = null,
	val otpFeatureFlag: OtpFeature = OtpFeature.OTP_EMAIL,
	val emailToken: String? = null,
	val phoneToken: String? = null
)
