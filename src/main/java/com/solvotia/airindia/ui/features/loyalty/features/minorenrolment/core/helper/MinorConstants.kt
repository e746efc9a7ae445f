package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.helper

/**
 * String constants representing known OTP status codes used across the minor-enrollment feature.
 *
 * These constants are used to indicate OTP lifecycle and lockout states (e.g., OTP sent, invalid, expired)
 * and to consistently compare or switch on OTP status values in application logic.
 */
internal const val OTP_SENT = "OTP_SENT"
internal const val INVALID_OTP = "INVALID_OTP"
internal const val USER_ATTEMPT_LIMIT_EXCEEDED = "USER_ATTEMPT_LIMIT_EXCEEDED"
/**
 * The name and the value differ: compare against "OTP_EXPIRED", not "EXPIRED_OTP".
 */
internal const val EXPIRED_OTP = "OTP_EXPIRED"
