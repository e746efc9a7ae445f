/*
 * Zero-argument callback that, when invoked, sends the handler an UpdateFirstName event carrying
 * an empty string.
 */
package app.createaccount.ui

import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent
import kotlin.jvm.internal.Lambda

class FirstNameUpdateLambda(val onEvent: (CreateAccountEvent) -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onEvent(CreateAccountEvent.UpdateFirstName(""))
    }
}
