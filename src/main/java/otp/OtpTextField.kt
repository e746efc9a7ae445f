package otp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The UI kit's OTP boxes (app.otp2.OtpTextField) under this package's parameter names: the code is
 * [otpText] (or [otp]); each change reports the digits and whether all are entered to
 * [onUpdateOtpText] (or [onOtpChange]); on an error ([otpError] or [isError]) the boxes are
 * outlined and [errorText] shows under them.
 */
@Composable
fun OtpTextField(
    otpText: String? = null,
    otp: String? = null,
    onUpdateOtpText: ((String, Boolean) -> Unit)? = null,
    onOtpChange: ((String, Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
    otpError: Boolean = false,
    isError: Boolean = false,
    errorText: String? = null,
) = app.otp2.OtpTextField(
    value = otpText ?: otp ?: "",
    onValueChange = { value, complete -> (onUpdateOtpText ?: onOtpChange)?.invoke(value, complete) },
    modifier = modifier,
    enabled = otpError || isError,
    placeholder = errorText,
)
