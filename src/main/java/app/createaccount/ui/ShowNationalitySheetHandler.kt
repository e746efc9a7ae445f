package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

/**
 * state.n(false) runs before the show event, so it has already happened even if onEvent throws.
 */
internal class ShowNationalitySheetHandler(
    private val state: f1.j_2,
    private val onEvent: (CreateAccountEvent) -> Unit
): () -> Unit
{
    override fun invoke() {
        state.n(false)
        onEvent(
            CreateAccountEvent.ShowOrHideNationalitySheet(show = true)
        )
    }
}
