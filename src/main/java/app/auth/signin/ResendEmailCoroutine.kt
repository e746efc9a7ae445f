/*
 * Sends a resend request for the state's signedEmail, keeps showLoader true while the request's
 * flow runs, and passes each non-LOADING result to ResendResultCollector.
 */
package app.auth.signin

import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.authentication.core.models.ResendEmailRequest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

suspend fun EmailVerificationViewModel.resendEmailCoroutine() {
    _state.update { it.copy(showLoader = true) }

    // Convert string to ResendEmailRequest object
    val requestObject = ResendEmailRequest(
        _state.value.signedEmail
    )

    // collect suspends until the flow ends, so showLoader is cleared only after all results have
    // been handled.
    authenticationUseCase.authenticationRepository.resend(requestObject)
        .filter { it.status != Status.LOADING }
        .collect(ResendResultCollector(this))
    _state.update { it.copy(showLoader = false) }
}
