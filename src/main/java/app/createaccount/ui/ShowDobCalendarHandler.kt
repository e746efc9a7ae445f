package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

/**
 * state.clearFocus(false) runs before the calendar event, even if onEvent then throws.
 */
internal class ShowDobCalendarHandler(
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
