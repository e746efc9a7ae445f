/*
 * Drives the screen for linking an existing minor's loyalty account. It holds the form's email and
 * membership ID in a single state flow and validates each field when focus leaves it. On submit it
 * validates both fields strictly before calling the use case. Submission needs a public key, which
 * is fetched from the authentication use case at construction and fetched again on submit if it is
 * still missing. Success runs the caller's navigation callback and logs an analytics click, while
 * errors are written back into the state for the UI.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import analytics.trackEvent
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationUseCase
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.helpers.LoyaltyUtils
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.LinkMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.LinkMinorUIState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import analytics.AnalyticsCategory
import analytics.AnalyticsTracker

class LinkMinorViewModel(
    private val useCase: LinkMinorUseCase,
    private val context: Context,
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    /**
     * All screen state lives in this flow. Each change goes through update with copy, so a
     * collector of uiState sees one new snapshot per change.
     */
    private var _uiState = MutableStateFlow(LinkMinorUIState())
    val uiState: StateFlow<LinkMinorUIState> = _uiState

    /**
     * Holds the key with the PEM framing stripped. It stays null until a fetch succeeds, and
     * validateMinor does not call the use case while it is null.
     */
    var publicKey: String? = null

    init {
        getPublicKey().start()
    }

    fun onEvent(event: LinkMinorAccountEvent) {
        when (event) {
            is LinkMinorAccountEvent.ValidateEmail -> {
                // Losing focus validates in lenient mode, so an empty field is not flagged.
                // Gaining focus clears the field's error so it disappears while the user edits.
                if (!event.hasFocus) {
                    validateEmail()
                } else {
                    _uiState.update {
                        it.copy(
                            emailError = false,
                            emailErrorMessage = null
                        )
                    }
                }
            }

            is LinkMinorAccountEvent.ValidateMinor -> {
                // When offline, submission is dropped entirely, and no error or loader is shown.
                if (event.isConnected) {
                    validateMinor(event.nextNavigation)
                }
            }

            is LinkMinorAccountEvent.ValidateMemberShipId -> {
                if (!event.hasFocus) {
                    validateMembershipId()
                } else {
                    _uiState.update {
                        it.copy(
                            memberShipIdError = false,
                            memberShipIdErrorMessage = null
                        )
                    }
                }
            }

            is LinkMinorAccountEvent.UpdateEmail -> {
                // Typing clears the server error and the field flag, but validation waits until
                // focus is lost or the form is submitted.
                _uiState.update {
                    it.copy(
                        errorMessage = null,
                        email = event.email,
                        emailError = false
                    )
                }
            }

            is LinkMinorAccountEvent.UpdateMembershipId -> {
                _uiState.update {
                    it.copy(
                        errorMessage = null,
                        memberShipIdError = false,
                        memberShipId = event.membershipId
                    )
                }
            }
        }
    }

    fun showLoading(loaderStatus: Boolean) {
        _uiState.update {
            it.copy(showLoader = loaderStatus)
        }
    }

    /**
     * requireNonEmpty picks the mode: strict for submit, and lenient on blur, where an empty
     * string counts as valid. Email must be non-null here, since the !! throws otherwise.
     */
    fun validateEmail(requireNonEmpty: Boolean = false): Boolean {
        val regex = Regex(
            "^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\\.com)(?!uorak\\.com)(?!.*\\.{2})[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(?:\\.[a-zA-Z]{2,})?$"
        )

        val isEmailValid = if (requireNonEmpty) {
            _uiState.value.email!!.matches(regex)
        } else {
            _uiState.value.email!!.isEmpty() || _uiState.value.email!!.matches(regex)
        }

        if (isEmailValid) {
            _uiState.update {
                it.copy(
                    emailError = false
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    emailError = true,
                    emailErrorMessage = context.getString(R.string.error_invalid_email)
                )
            }
        }

        return isEmailValid
    }

    // This calls the membershipID validation from LoyaltyUtils
    fun validateMembershipId(requireNonEmpty: Boolean = false): Boolean {
        // This uses the same strict/lenient switch as email, delegating the check of the current
        // ID to LoyaltyUtils.
        val memberShipId = _uiState.value.memberShipId
        val isValidId = LoyaltyUtils.isMembershipIDValid(memberShipId, requireNonEmpty)

        if (isValidId) {
            _uiState.update {
                it.copy(
                    memberShipIdError = false
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    memberShipIdError = true,
                    memberShipIdErrorMessage = context.getString(R.string.enter_valid_membershipId),
                )
            }
        }

        return isValidId
    }

    fun validateMinor(nextNavigation: () -> Unit) {
        // The previous server error is cleared first, so an old message does not stay on screen
        // while the new attempt runs.
        _uiState.update {
            it.copy(
                errorMessage = null
            )
        }

        //validate entries
        val isEmailValid: Boolean = validateEmail(true)
        // Both validators run before the combined check, so both fields get their error flags at
        // once rather than stopping at the first failure.
        val isMemberShipIdValid: Boolean = validateMembershipId(true)


        if (isEmailValid && isMemberShipIdValid) {
            // Loading is shown before any key fetch, and every path turns it off again.
            showLoading(true)
            viewModelScope.launch {
                // If the fetch started in init failed or has not stored a key yet, a new fetch is
                // started and awaited. The await returns once that flow completes.
                if (publicKey == null) {
                    getPublicKey().await()
                }
                if (publicKey != null) {

                    // Request values are read from state here, after the key wait, so any edits
                    // made during the wait are what gets sent.
                    val result = useCase.validateMinor(
                        validateMinorRequest = ValidateMinorRequest(
                            minorMembershipId = _uiState.value.memberShipId,
                            email = _uiState.value.email
                        ),
                        publicKey = publicKey!!
                    )
                    when (result.status) {
                        Status.SUCCESS -> {
                            showLoading(false)
                            // Navigation runs before the analytics event is logged.
                            nextNavigation()
                            AnalyticsTracker.trackLinkClick(
                                origin = "Link Existing Minor",
                                buttonName = "Link Existing Minor - Submit",
                                xdmAdditionalData = mapOf("eventType" to "LoyaltyAddMinorsFormStart"),
                                clickData = mapOf(
                                    "formInfo" to mapOf(
                                        "formInfo" to "Loyalty Link Existing Minor",
                                        "formStartCount" to 1
                                    )
                                ),
                                siteSection = "Loyalty",
                                pageName = "Profile | Minors | Link Existing Minor"
                            )
                        }
                        Status.ERROR -> {
                            showLoading(false)
                            // An "Unauthorized" result does not set apiErrorMessage.
                            if (result.message != "Unauthorized") {
                                _uiState.update {
                                    it.copy(
                                        errorMessage = result.message,
                                        showLoader = false
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    // If the key is still missing after the second fetch, this reports that the
                    // request cannot be sent securely instead of calling the use case.
                    _uiState.update {
                        it.copy(
                            errorMessage = context.getString(R.string.unable_to_process_securely),
                            showLoader = false
                        )
                    }
                }
            }
        }
    }

    // Strips the PEM header, footer and line breaks from the fetched public key
    fun getPublicKey(): Deferred<Unit> = viewModelScope.async {
        // LOADING emissions are skipped, and only a SUCCESS stores a key, so an error leaves any
        // earlier key in place.
        authenticationUseCase.getPublicKey().filter {
            it.status != Status.LOADING
        }.collect { resource ->
            if(resource.status == Status.SUCCESS) {
                // For example, "-----BEGIN PUBLIC KEY-----\nABC\nDEF\n-----END PUBLIC KEY-----"
                // becomes "ABCDEF". A null data value stores null.
                publicKey = resource.data?.replace("-----BEGIN PUBLIC KEY-----", "")
                    ?.replace("-----END PUBLIC KEY-----", "")
                    ?.replace("\n", "")
            }
        }
    }
}
