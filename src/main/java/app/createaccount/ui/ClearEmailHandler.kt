/*
 * A no-argument callback that clears the email field by sending UpdateEmail with an empty string
 * to onEvent.
 */
package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent

internal class ClearEmailHandler(
    private val onEvent: (CreateAccountEvent) -> Unit
): () -> Unit {
    override fun invoke() {
        onEvent(CreateAccountEvent.UpdateEmail(""))
    }
}
