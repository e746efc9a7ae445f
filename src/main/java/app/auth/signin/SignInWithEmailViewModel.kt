/*
 * Holds the email sign-in screen's state in a StateFlow that the view model changes through update
 * calls, each copying the previous state. The customer-care alert's OK action is a
 * DismissEmailAlertAction built around this view model, and clearState removes any alert.
 * validateEmail and setLoading set the error and loading flags.
 */
package app.auth.signin

import android.content.Context
import androidx.lifecycle.ViewModel
import app.validation.OktaManager
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig
import com.solvotia.airindia.ui.features.authentication.presentation.state.SignInWithEmailUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SignInWithEmailViewModel (
    val oktaManager: OktaManager,
    context: Context
) : ViewModel() {
    private val _uiState = MutableStateFlow(SignInWithEmailUIState())
    val uiState: MutableStateFlow<SignInWithEmailUIState> = _uiState;
    fun clearState() {
        _uiState.update {
            it.copy(alertConfig = null)
        }
    }
    fun showContactCustomerCareAlert() {
        _uiState.update {
            it.copy(
                alertConfig = AlertConfig(
                    title = R.string.airindia_authentication_somethingWentWrong,
                    message = R.string.airindia_authentication_contactCustomCare,
                    positiveButtonText = R.string.airindia_authentication_ok,
                    onPositiveClick = DismissEmailAlertAction(this@SignInWithEmailViewModel),
                )
            )
        }
    }

    fun setLoading(loading: Boolean) {
        _uiState.update { it.copy(isLoading = loading) }
    }

    fun validateEmail(allow: Boolean, track: Boolean) {
        _uiState.update { state ->
            val isError = if (allow) {
                false
            } else {
                // Reads the current email from the flow rather than from the state being updated
                val email = _uiState.value.email
                if (track) {
                    // The pattern needs an alphanumeric first character, rejects two fixed
                    // domains, forbids consecutive dots after the @, and requires a final label of
                    // at least two letters, optionally followed by one more such label.
                    !email.matches(Regex("^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\\.com)(?!uorak\\.com)(?!.*\\.{2})[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(?:\\.[a-zA-Z]{2,})?$"))
                } else {
                    email.isNotEmpty() && !email.matches(Regex("^[a-zA-Z0-9][a-zA-Z0-9.%_+-]*@(?!triots\\.com)(?!uorak\\.com)(?!.*\\.{2})[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}(?:\\.[a-zA-Z]{2,})?$"))
                }
            }

            state.copy(emailError = isError)
        }
    }

}
