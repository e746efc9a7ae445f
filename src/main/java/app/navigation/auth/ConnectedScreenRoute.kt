/*
 * Adapts a fixed set of sign-in callbacks and a shared BaseUIState into a four-argument content
 * lambda, so the email sign-in screen can act as a navigation destination. Each invocation renders
 * SignInWithEmailRoute with the stored values, and the connectivity flag is read from the state at
 * that moment.
 */
package app.navigation.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.otp3.SignInWithEmailRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlin.jvm.functions.Function4 as ComposableFunction4
import kotlin.jvm.internal.Lambda

/**
 * Holds every value the screen needs from construction onward, because invoke only receives a
 * scope, a back-stack entry, a composer and change flags.
 */
internal class ConnectedScreenRoute(
    private val state: BaseUIState,
    private val onEmailChange: (String) -> Unit,
    private val onPrimaryClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onSubmit: (String, String) -> Unit,
    private val onNavigate: (BaseUIState) -> Unit
) : Lambda<Unit>(4), ComposableFunction4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * None of the four parameters is read, so nothing from the back-stack entry's arguments
     * reaches the screen.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        SignInWithEmailRoute(
            onEmailChange = onEmailChange,
            onPrimaryClick = onPrimaryClick,
            onBackClick = onBackClick,
            onSecondaryClick = onSecondaryClick,
            onSubmit = onSubmit,
            isConnected = state.isConnected,
            onNavigate = onNavigate,
            state = state
        )
    }
}
