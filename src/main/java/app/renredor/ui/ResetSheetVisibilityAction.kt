/*
 * Hides the sheet when called by writing false to the shared visibility state.
 */
package app.renredor.ui

import androidx.compose.runtime.MutableState

class ResetSheetVisibilityAction(
    val isSheetVisibleState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        isSheetVisibleState.value = false
    }
}
