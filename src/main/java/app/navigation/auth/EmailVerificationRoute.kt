/*
 * Builds the email verification destination. It copies the email and signed email from the
 * back-stack entry's arguments into the state of a view model obtained through Hilt. It then
 * renders EmailVerificationScreen with that view model and the stored callbacks. The state write
 * runs on every invocation, before the screen is drawn.
 */
package app.navigation.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.auth.signin.EmailVerificationViewModel
import app.createaccount.ui.EmailVerificationScreen
import com.solvotia.airindia.ui.features.authentication.presentation.state.EmailVerificationState
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlin.jvm.functions.Function4 as ComposableFunction4
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

internal class EmailVerificationRoute(
    private val onSubmit: (String, String) -> Unit,
    private val onBack: () -> Unit,
    private val state: BaseUIState,
    private val onNavigate: (BaseUIState) -> Unit
) : Lambda<Unit>(4), ComposableFunction4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Both reads yield null when the entry has no arguments bundle or the key is absent.
        val email = backStackEntry.arguments?.getString("email")
        val signedEmail = backStackEntry.arguments?.getString("signed_email")
        val resolve = hiltViewModel<EmailVerificationViewModel>()
        // update applies the copy atomically to the state flow and keeps every other field; a
        // missing argument becomes an empty string, so an absent email gives email = "".
        resolve.uiState.update { it: EmailVerificationState ->
            it.copy(
                email = email.orEmpty(),
                signedEmail = signedEmail.orEmpty(),
            )
        }
        EmailVerificationScreen(
            viewModel = resolve,
            onSubmit = onSubmit,
            isConnected = state.isConnected,
            onCancel = onBack,
            state = state,
            onNavigate = onNavigate
        )
    }
}
