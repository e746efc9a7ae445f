package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

/**
 * Sends ValidateLastName with p1.f() on every call, with no filtering here.
 */
internal class LastNameValidationHandler(
    private val onEvent: (CreateAccountEvent) -> Unit
) : (f1.x_2) -> Unit
{
    override fun invoke(p1: f1.x_2) {
        onEvent(
            CreateAccountEvent.ValidateLastName(p1.f())
        )
    }
}
