package app.renritix.form

import androidx.navigation.NavController as m_2

// Invoke lambda adapter: calls the delegate's action.
class DelegateCallAction(
    private val delegate: m_2,
) : () -> Unit {
    override fun invoke() {
        // The delegate is fixed at construction, and each call invokes its s().
        delegate.popBackStack()
    }
}
