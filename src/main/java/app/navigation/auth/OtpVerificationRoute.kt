/*
 * Builds the OTP verification destination. It reads the email, phone number and country code from
 * the back-stack entry. It writes them and a display string into the state of a view model
 * obtained through Hilt, then renders OtpVerificationScreen with the stored callbacks. The state
 * write runs on each invocation, before the screen is drawn.
 */
package app.navigation.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.auth.signin.OtpVerificationViewModel
import app.otp3.OtpVerificationScreen
import app.validation.maskEmail
import com.solvotia.airindia.ui.features.authentication.presentation.state.OtpVerificationUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlin.jvm.functions.Function4 as ComposableFunction4
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

internal class OtpVerificationRoute(
    private val state: BaseUIState,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onSubmit: (String, String) -> Unit,
    private val onNavigate: (BaseUIState) -> Unit
) : Lambda<Unit>(4), ComposableFunction4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Each value is null when the arguments bundle or its key is missing, and unlike the email
        // route these nulls are stored as they are.
        val email = backStackEntry.arguments?.getString("email")
        val phone = backStackEntry.arguments?.getString("phone_number")
        val code = backStackEntry.arguments?.getString("country_code")
        val uiState = hiltViewModel<OtpVerificationViewModel>().uiState
        // Example with no email, code "+91" and phone "9876543210": the ten digits become seven X
        // plus "210", giving "+91 XXXXXXX210", while a phone of three digits or fewer is shown
        // unmasked.
        uiState.update { currentState: OtpVerificationUIState ->
            currentState.copy(
                email = email,
                phoneNumber = phone,
                countryCode = code,
                // Masked e-mail, otherwise country code and phone number with all but the last three digits hidden
                displayContact = email?.maskEmail()
                    ?: (code + " " + phone.orEmpty()
                        .let { raw -> if (raw.length > 3) "X".repeat(raw.length - 3) + raw.takeLast(3) else raw })
            )
        }
        OtpVerificationScreen(
            onBack = onBack,
            onRetry = onRetry,
            onSubmit = onSubmit,
            isConnected = state.isConnected,
            state = state,
            onNavigate = onNavigate
        )

    }
}
