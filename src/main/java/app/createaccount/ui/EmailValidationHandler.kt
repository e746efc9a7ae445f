package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

/**
 * Sends ValidateEmail with p1.f() on every call, with no filtering here.
 */
internal class EmailValidationHandler(
    private val onEvent: (CreateAccountEvent) -> Unit
) : (f1.x_2) -> Unit
{
    override fun invoke(p1: f1.x_2) {
        onEvent(
            CreateAccountEvent.ValidateEmail(p1.f())
        )
    }
}
