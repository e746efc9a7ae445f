/*
 * Handles the status stream of a public key request and, once a non-empty key arrives, stores it
 * and starts sending the OTP for the phone info given at construction. A loading status sets
 * isLoading, and every success or error status clears it. A missing key and any error not matched
 * below both set networkErrorType to "public_key_error".
 */
package com.solvotia.airindia.ui.core.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.solvotia.airindia.ui.core.data.models.OtpPhoneInfo
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status

class CallPublicAndSendOtpCollector(
    private val viewModel: CoreViewModel,
    private val otp: OtpPhoneInfo
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {
        when (value.status) {
            Status.SUCCESS -> {
                // A null or empty key counts as failure: publicKey is cleared and sendOtp is not
                // called.
                if (value.data.isNullOrEmpty()) {
                    viewModel._uiState.update {
                        it.copy(isLoading = false, networkErrorType = "public_key_error", publicKey = null)
                    }
                } else {
                    viewModel._uiState.update { it.copy(isLoading = false, publicKey = value.data.toString()) }
                    // sendOtp is called after the state update, so the new publicKey is already
                    // stored when the OTP send starts.
                    viewModel.sendOtp(otp)
                }
            }

            Status.ERROR -> {
                // Checked first, so a message containing both phrases takes this branch. It only
                // clears isLoading.
                if (value.message?.contains("Unauthorized") == true) {
                    // Unauthorized responses only stop loading; no error type is set
                    viewModel._uiState.update { it.copy(isLoading = false) }
                } else if (value.message?.contains("Network error") == true) {
                    viewModel._uiState.update { it.copy(isLoading = false, networkErrorType = "Network error") }
                } else viewModel._uiState.update { it.copy(isLoading = false, networkErrorType = "public_key_error") }
            }

            Status.LOADING -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }
        }
    }
}
