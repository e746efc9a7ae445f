/*
 * Builds the phone sign-in destination by handing the stored callbacks and the shared BaseUIState
 * to SignInWithPhoneRoute. Only the continue callback goes through a remembered wrapper; the
 * others pass through directly, and isConnected is read from the state on each call.
 */
package app.navigation.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.otp3.SignInWithPhoneRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlin.jvm.functions.Function4 as ComposableFunction4
import kotlin.jvm.internal.Lambda

/**
 * onCredentialsSubmit takes nullable strings, unlike onCredentialsChange, so null may be passed
 * for either value.
 */
internal class RememberedScreenRoute(
    private val state: BaseUIState,
    private val onCredentialsChange: (String, String) -> Unit,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onResend: () -> Unit,
    private val onContinue: () -> Unit,
    private val onCredentialsSubmit: (String?, String?) -> Unit,
    private val onNavigate: (BaseUIState) -> Unit
) : Lambda<Unit>(4), ComposableFunction4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The back-stack entry is not read; everything the screen receives comes from constructor
     * values and the state.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Same wrapper instance is reused as long as onContinue stays the same
        val continueAction = remember(onContinue) { InvokeUnitCallbackWrapper(onContinue) }
        SignInWithPhoneRoute(
            onCredentialsChange = onCredentialsChange,
            onBack = onBack,
            onRetry = onRetry,
            onResend = onResend,
            onContinue = continueAction,
            onCredentialsSubmit = onCredentialsSubmit,
            isConnected = state.isConnected,
            state = state,
            onNavigate = onNavigate
        )
    }
}
