package app.renritix.form

import androidx.navigation.NavController

// Invoke lambda adapter: calls the delegate's action.
class DelegateCallAction(
    private val delegate: NavController,
) : () -> Unit {
    override fun invoke() {
        // The delegate is fixed at construction, and each call invokes its s().
        delegate.popBackStack()
    }
}
