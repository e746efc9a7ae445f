package otpfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The UI kit's OTP boxes (app.otp2.OtpTextField): each change reports the digits and whether all
 * are entered; on [isError] the boxes are outlined and [helperText] shows under them.
 */
@Composable
fun OtpTextField(
    value: String,
    onValueChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    helperText: String? = null,
) = app.otp2.OtpTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = isError, placeholder = helperText)
