/*
 * Keeps the pin being typed and the connection state, updating them from dispatched actions and
 * from service callbacks. Submit starts a connection through Assurance.pinService with these
 * callbacks, which later record a disconnect or an error in the same state.
 */
package app.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.connection.ConnectionState
import assurance.AssuranceError
import assurance.Assurance
import assurance.Environment
import assurance.PinCallbacks
import assurance.PinType

class PinViewModel(
    private val sessionId: String,
    private val environment: Environment,
) : ViewModel() {
    /**
     * Structural equality means writing an equal copy does not notify readers.
     */
    private val _state = mutableStateOf(PinScreenState(), structuralEqualityPolicy())
    val state: MutableState<PinScreenState> = _state
    /**
     * Passed to connect so that service events end up in the screen state.
     */
    val callbacks: PinCallbacks = object : PinCallbacks {
        override fun onDisconnected() {
            _state.value = state.value.copy(connectionState = ConnectionState.Disconnected)
        }

        override fun onError(error: AssuranceError) {
            _state.value = state.value.copy(connectionState = ConnectionState.Failed(error = error))
        }
    }


    fun dispatch(action: PinAction) {
        val currentState = state.value
        val currentPin = currentState.pin
        val state = _state

        if (action is PinAction.Digit) {
            // The length check runs before appending, so the four-character cap holds only when
            // each Digit carries one character.
            if (currentPin.length >= 4) return
            state.value = currentState.copy(
                pin = currentPin + action.number
            )
        } else if (action is PinAction.Backspace) {
            // isBlank also stops on a pin made only of whitespace.
            if (currentPin.isBlank()) return
            state.value = currentState.copy(pin = currentPin.dropLast(1))
        } else if (action is PinAction.Submit) {
            // Connects with the number carried by the action, not with the pin held in state.
            val number = action.number
            val pinService = Assurance.pinService
            // Both guards leave the pin as is and switch to Failed with UNEXPECTED_ERROR, which
            // shows the error screen.
            if (sessionId.isBlank()) {
                // Set failed state
                state.value =
                    currentState.copy(connectionState = ConnectionState.Failed(error = AssuranceError.UNEXPECTED_ERROR))
                return
            }
            if (pinService == null) {
                state.value =
                    currentState.copy(connectionState = ConnectionState.Failed(error = AssuranceError.UNEXPECTED_ERROR))
                return
            }
            pinService.connect(
                environment = environment,
                callbacks = callbacks,
                pinType = PinType.PIN,
                sessionId = sessionId,
                pinNumber = number,
            )
            // Set connecting state
            state.value = currentState.copy(connectionState = ConnectionState.Connecting)
        } else if (action is PinAction.Retry) {
            val pinService = Assurance.pinService ?: return
            // Only asks the service to drop the connection; no state is written here.
            pinService.connection.disconnect(true)
        } else if (action is PinAction.Clear) {
            // Resets both the pin and the connection state to the idle defaults.
            state.value = PinScreenState()
        }
    }
}
