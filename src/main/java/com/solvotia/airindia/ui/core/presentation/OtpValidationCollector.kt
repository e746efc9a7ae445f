/*
 * Turns each OTP validation result emitted by a flow into an update of the given view model's
 * `_uiState`. A loading result turns the loader on. A success result hides the loader and sets a
 * success toast key. An error result hides the loader and sets error fields chosen by matching
 * substrings of the message. It is a `FlowCollector`, so it is handed to a flow's `collect` call.
 */
package com.solvotia.airindia.ui.core.presentation

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.OtpValidationResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OtpValidationCollector (private val viewModel: CoreViewModel) : FlowCollector<Resource<OtpValidationResponse>> {
    override suspend fun emit(value: Resource<OtpValidationResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // `copy` keeps every other field, so error text left by an earlier error survives
                // a later success.
                viewModel._uiState.update {
                    it.copy(
                        showLoader = false,
                        showErrorToast = "otp_validate_success"
                    )
                }
            }

            Status.ERROR -> {
                // The checks run in order and the first match wins, e.g. a message with both
                // "Network error" and "E001" yields "Network error". For "Unauthorized" no update
                // is made, so `showLoader` keeps whatever the last loading emission set.
                if (value.message?.contains("Unauthorized") == true) {
                    return
                } else if (value.message?.contains("Network error") == true) {
                    viewModel._uiState.update {
                        it.copy(
                            showLoader = false,
                            showErrorText = "Network error",
                            showErrorToast = "otp_validate_error"
                        )
                    }
                    return
                } else if (value.message?.contains("E002") == true) {
                    viewModel._uiState.update {
                        it.copy(
                            showLoader = false,
                            showErrorText = "E002",
                            showErrorToast = "otp_validate_error"
                        )
                    }
                    return
                } else if (value.message?.contains("E001") == true) {
                    viewModel._uiState.update {
                        it.copy(
                            showLoader = false,
                            showErrorText = "E001",
                            showErrorToast = "otp_validate_error"
                        )
                    }
                    return
                }
                // A null message or one matching no check ends up here, with the same key used for
                // both the error text and the toast.
                viewModel._uiState.update {
                    it.copy(
                        showLoader = false,
                        showErrorText = "otp_validate_error",
                        showErrorToast = "otp_validate_error"
                    )
                }
            }

            // Only the loader flag changes, so error fields from an earlier emission stay in
            // place.
            Status.LOADING -> {
                viewModel._uiState.update {
                    it.copy(showLoader = true)
                }
            }
        }
    }
}
