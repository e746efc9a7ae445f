/*
 * Forwards each last-name string to onEvent, unchanged, inside UpdateLastName; no trimming or
 * checking happens here.
 */
package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

internal class LastNameChangedHandler(
    private val onEvent: (CreateAccountEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        onEvent(CreateAccountEvent.UpdateLastName(lastName = p1))
    }
}
