/*
 * Handles changes to the passcode field. Any edit clears the error flag, and the new text is
 * stored only if it passes the length and numeric checks; otherwise the previous value stays.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions

internal class OtpInputFilter(
    private val otpError: MutableState<Boolean>,
    private val otp: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        otpError.value = false
        // Accept at most six digits
        if (value.length <= 6 && ExtensionFunctions.isNumeric(value)) {
            otp.value = value.uppercase()
        }
    }

}
