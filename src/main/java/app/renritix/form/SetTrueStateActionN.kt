package app.renritix.form

import androidx.compose.runtime.MutableState

// Set state true: callback action setting state to true.
class SetTrueStateActionN(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only ever writes true, so repeated calls leave the state true.
        state.value = true
    }
}
