package app.renritix.form

// Invoke lambda adapter: calls the wrapped callback.
class InvokeUnitActionC(
    private val callback: () -> Unit,
) : () -> Unit {
    /**
     * Forwards every call straight to the callback, adding no guard or state.
     */
    override fun invoke() {
        callback()
    }
}
