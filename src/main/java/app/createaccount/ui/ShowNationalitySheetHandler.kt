package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

/**
 * state.clearFocus(false) runs before the show event, so it has already happened even if onEvent throws.
 */
internal class ShowNationalitySheetHandler(
    private val state: androidx.compose.ui.focus.FocusManager,
    private val onEvent: (CreateAccountEvent) -> Unit
): () -> Unit
{
    override fun invoke() {
        state.clearFocus(false)
        onEvent(
            CreateAccountEvent.ShowOrHideNationalitySheet(isVisible = true)
        )
    }
}
