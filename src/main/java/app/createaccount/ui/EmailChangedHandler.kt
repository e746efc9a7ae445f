/*
 * Forwards each email string it receives to onEvent, unchanged, inside UpdateEmail; it does no
 * trimming or checking itself.
 */
package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

internal class EmailChangedHandler(
    private val onEvent: (CreateAccountEvent) -> Unit
) : (String) -> Unit
{
    override fun invoke(p1: String) {
        onEvent(CreateAccountEvent.UpdateEmail(email = p1))
    }
}
