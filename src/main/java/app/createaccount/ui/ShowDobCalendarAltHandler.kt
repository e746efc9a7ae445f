/*
 * Opens the date-of-birth calendar. It first calls clearFocus(false), a non-forced clear that a
 * focused element may decline, then sends ShowOrHideCalenderForDob with isVisible true.
 */
package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

internal class ShowDobCalendarAltHandler(
    private val state: androidx.compose.ui.focus.FocusManager,
    private val onEvent: (CreateAccountEvent) -> Unit
): () -> Unit {
    override fun invoke() {
        state.clearFocus(false)
        onEvent(
            CreateAccountEvent.ShowOrHideCalenderForDob(isVisible = true)
        )
    }
}
