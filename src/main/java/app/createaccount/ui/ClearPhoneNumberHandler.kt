/*
 * A no-argument callback that clears the phone number by sending UpdatePhoneNumber with an empty
 * string to onEvent.
 */
package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

internal class ClearPhoneNumberHandler(
    private val onEvent: (CreateAccountEvent) -> Unit
): () -> Unit {
    override fun invoke() {
        onEvent(CreateAccountEvent.UpdatePhoneNumber(""))

    }
}
