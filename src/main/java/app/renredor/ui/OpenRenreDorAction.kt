/*
 * Wraps resetAndOpenDining as a no-argument callback, so it resets the state captured when this
 * object was built, not a later snapshot.
 */
package app.renredor.ui

import app.gartetia.AppNavigationTarget
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState

internal class OpenRenreDorAction(
    private val state: RenreDorUIState,
    private val setState: (RenreDorUIState) -> Unit,
    private val navigation: (AppNavigationTarget, Any?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        resetAndOpenDining(state, setState, navigation)
    }
}
