package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

/**
 * Sends ValidateEmail with p1.isFocused on every call, with no filtering here.
 */
internal class EmailValidationHandler(
    private val onEvent: (CreateAccountEvent) -> Unit
) : (androidx.compose.ui.focus.FocusState) -> Unit
{
    override fun invoke(p1: androidx.compose.ui.focus.FocusState) {
        onEvent(
            CreateAccountEvent.ValidateEmail(p1.isFocused)
        )
    }
}
