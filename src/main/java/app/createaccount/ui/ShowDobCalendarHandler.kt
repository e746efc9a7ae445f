package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

/**
 * state.n(false) runs before the calendar event, even if onEvent then throws.
 */
internal class ShowDobCalendarHandler(
    private val state: f1.j_2,
    private val onEvent: (CreateAccountEvent) -> Unit
): () -> Unit {
    override fun invoke() {
        state.n(false)
        onEvent(
            CreateAccountEvent.ShowOrHideCalenderForDob(show = true)
        )
    }
}
