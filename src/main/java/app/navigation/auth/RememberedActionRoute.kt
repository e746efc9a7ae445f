/*
 * Builds the create-account destination by passing the stored callbacks and the shared BaseUIState
 * to CreateAccountScreen, with the back callback wrapped in a remembered adapter.
 */
package app.navigation.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.createaccount.ui.CreateAccountScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlin.jvm.functions.Function4 as ComposableFunction4
import kotlin.jvm.internal.Lambda

internal class RememberedActionRoute(
    private val onSubmit: (String, String) -> Unit,
    private val onBack: () -> Unit,
    private val onResend: (String, String) -> Unit,
    private val state: BaseUIState,
    private val onCancel: () -> Unit,
    private val onNavigate: (BaseUIState) -> Unit
) : Lambda<Unit>(4), ComposableFunction4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Only the remember call uses the composition; the back-stack entry is not read, so no route
     * arguments reach the screen.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Same adapter instance is reused as long as onBack stays the same
        val backAction = remember(onBack) { InvokeUnitCallbackAdapter(onBack) }
        // The names cross over here: this class's onBack reaches the screen's onCancel, while this
        // class's onCancel becomes its onNavigationIconClick. Swapping them changes which screen
        // action triggers which callback.
        CreateAccountScreen(
            onSubmit = onSubmit,
            onCancel = backAction,
            onResend = onResend,
            isConnected = state.isConnected,
            onNavigationIconClick = onCancel,
            state = state,
            onNavigate = onNavigate,
        )
    }
}
