/*
 * Focus-change callback that forwards a ValidateFirstName event to the handler, carrying whether
 * the field now has focus.
 */
package app.createaccount.ui

import androidx.compose.ui.focus.FocusState
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent
import kotlin.jvm.internal.Lambda

class FirstNameValidateLambda(val onEvent: (CreateAccountEvent) -> Unit) : Lambda<Unit>(1), Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        // Both gaining and losing focus send an event, and the flag tells them apart.
        onEvent(CreateAccountEvent.ValidateFirstName(it.isFocused))
    }
}
