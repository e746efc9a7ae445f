/*
 * Submits the entered passcode for validation by passing the flow registry key, row key, current
 * input, public key and a fixed redemption flow name to the supplied callback.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.core.presentation.CoreUIState

internal class OtpValidateAction(
    private val callValidateOTP: (
        otpFlowRegistryKey: String,
        otpRowKey: String,
        otp: String,
        publicKey: String,
        flow: String
    ) -> Unit,
    private val uiState: CoreUIState,
    private val otp: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The passcode is read when the action runs, so the latest input is always what gets sent.
        callValidateOTP.invoke(
            uiState.otpFlowRegistryKey.toString(),
            uiState.otpRowKey.toString(),
            otp.value,
            uiState.publicKey.toString(),
            "redemption"
        )
    }

}
