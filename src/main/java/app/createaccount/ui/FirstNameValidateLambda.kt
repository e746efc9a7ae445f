package app.createaccount.ui

import androidx.compose.ui.focus.FocusState as FirstNameFieldState
import com.solvotia.airindia.ui.features.authentication.presentation.screens.event.CreateAccountEvent
import kotlin.jvm.internal.Lambda

class FirstNameValidateLambda(val onEvent: (CreateAccountEvent) -> Unit) : Lambda<Unit>(1), Function1<FirstNameFieldState, Unit> {
    override fun invoke(it: FirstNameFieldState) {
        // Only the field's firstName text reaches the event; the rest of the state is dropped.
        onEvent(CreateAccountEvent.ValidateFirstName(it.isFocused))
    }
}
