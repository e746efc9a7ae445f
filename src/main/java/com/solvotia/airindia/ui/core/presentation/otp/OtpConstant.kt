/*
 * Holds shared constants for the passcode screens: cipher algorithm and transformation names,
 * public key markers, JSON field names, event and result tags, server error codes with numeric
 * values, and timer settings.
 */
package com.solvotia.airindia.ui.core.presentation.otp

object OtpConstant {
    const val RSA = "RSA"
    const val AES = "AES"
    const val CIPHER_INSTANCE_AES = "AES/CBC/PKCS5Padding"
    const val CIPHER_INSTANCE_RSA = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"
    const val PUBLIC_KEY_BEGIN = "-----BEGIN PUBLIC KEY-----"
    const val PUBLIC_KEY_END = "-----END PUBLIC KEY-----"
    const val OTP_KEY = "key"
    const val OTP_IV = "iv"
    const val OTP_PAYLOAD = "payload"
    const val OTP_JSON_PARSE_ERROR = "otp_json_parse_error"
    const val PUBLIC_KEY_ERROR = "public_key_error"
    const val OTP_VALIDATE_SUCCESS = "otp_validate_success"
    const val OTP_VALIDATE_ERROR = "otp_validate_error"
    const val OTP_SEND_SUCCESS = "otp_send_success"
    const val CONTACT_US_CLICK = "contact_us_click"
    const val EXPIRED_OTP_ERROR_CODE = "E001"
    const val EXPIRED_OTP = 3
    const val INVALID_OTP_ERROR_CODE = "E002"
    const val INVALID_OTP = 2
    /**
     * 30000 ms in total with 10 ms ticks, so a CountDownTimer built from these reports the
     * remaining time about 3000 times before finishing.
     */
    const val OTP_COUNTDOWN = 30000L
    const val OTP_COUNTDOWN_INTERVAL = 10L
    const val OTP_LIMIT = 1
    const val TOKEN = "token"
}
