package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

/**
 * Sends ValidateLastName with p1.isFocused on every call, with no filtering here.
 */
internal class LastNameValidationHandler(
    private val onEvent: (CreateAccountEvent) -> Unit
) : (androidx.compose.ui.focus.FocusState) -> Unit
{
    override fun invoke(p1: androidx.compose.ui.focus.FocusState) {
        onEvent(
            CreateAccountEvent.ValidateLastName(p1.isFocused)
        )
    }
}
