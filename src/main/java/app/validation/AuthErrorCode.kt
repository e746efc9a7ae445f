package app.validation

import com.solvotia.airindia.R

/**
 * Error codes that the sign-in service returns for passwordless (OTP) sign-in, with the title and
 * message shown for each. Unknown codes map to GENERIC.
 */
enum class AuthErrorCode(
    val code: String,
    val titleResId: Int,
    val messageResId: Int,
) {
    MINOR_USER_SIGNUP_DENIED(
        "minor_user_signup_denied",
        R.string.auth_error_minor_signup_denied_title,
        R.string.auth_error_minor_signup_denied_message
    ),
    OTP_INVALID("otp_invalid", R.string.auth_error_otp_invalid_title, R.string.auth_error_otp_invalid_message),
    OTP_EXPIRED("otp_expired", R.string.auth_error_otp_expired_title, R.string.auth_error_otp_expired_message),
    TOO_MANY_ATTEMPTS(
        "too_many_attempts",
        R.string.auth_error_too_many_attempts_title,
        R.string.auth_error_too_many_attempts_message
    ),
    INVALID_EMAIL_FORMAT(
        "invalid_email_format",
        R.string.auth_error_invalid_email_title,
        R.string.auth_error_invalid_email_message
    ),
    GENERIC("", R.string.auth_error_generic_title, R.string.auth_error_generic_message);

    companion object {
        /**
         * Matches the code case-insensitively; a null or unknown code gives GENERIC.
         */
        fun fromCode(code: String?): AuthErrorCode =
            entries.firstOrNull { it != GENERIC && it.code.equals(code, ignoreCase = true) } ?: GENERIC
    }
}
