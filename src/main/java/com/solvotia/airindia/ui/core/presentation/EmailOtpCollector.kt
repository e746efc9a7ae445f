/*
 * Turns each Resource from an email OTP request into updates of the view model's UI state. Success
 * is split by response code into an attempt-limit state or an OTP-sent state, and both copy the
 * row and flow registry keys from the response.
 */
package com.solvotia.airindia.ui.core.presentation

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpResponseData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class EmailOtpCollector(private val viewModel: CoreViewModel) :
    FlowCollector<Resource<OtpResponseData>> {
    override suspend fun emit(resource: Resource<OtpResponseData>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The limit case sets isOtpLimitReached but leaves isOtpSuccess and
                // otpAttemptsLeft as they already were.
                if (resource.data?.code == "USER_ATTEMPT_LIMIT_EXCEEDED") {
                    viewModel._uiState.update {
                        it.copy(
                            isLoading = false,
                            isOtpLimitReached = true,
                            status = "USER_ATTEMPT_LIMIT_EXCEEDED",
                            rowKey = resource.data.rowKey,
                            flowRegistryKey = resource.data.flowRegistryKey
                        )
                    }
                } else {
                    viewModel._uiState.update {
                        // Any other success, even with null data, counts as sent; a missing count
                        // becomes 0 attempts left and missing keys become null.
                        it.copy(isLoading = false, isOtpSuccess = true, isOtpLimitReached = false,
                            otpAttemptsLeft = resource.data?.count ?: 0, status = "otp_send_success",
                            rowKey = resource.data?.rowKey, flowRegistryKey = resource.data?.flowRegistryKey
                        )
                    }
                }
            }

            Status.ERROR -> {
                // A message containing "Unauthorized" leaves the state untouched, isLoading
                // included, while a null message still marks the OTP as failed.
                if (resource.message?.contains("Unauthorized") != true) {
                    viewModel._uiState.update {
                        it.copy(isLoading = false, errorMessage = resource.message, isOtpFailed = true)
                    }
                }

            }

            Status.LOADING -> {
                viewModel._uiState.update {
                    it.copy(isLoading = true)
                }
            }

            else -> {}
        }
    }
}
