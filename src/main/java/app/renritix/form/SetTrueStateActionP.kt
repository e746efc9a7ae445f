package app.renritix.form

import androidx.compose.runtime.MutableState

// Set state true: callback action setting state to true.
class SetTrueStateActionP(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Never resets to false; clearing the flag has to happen elsewhere.
        state.value = true
    }
}
