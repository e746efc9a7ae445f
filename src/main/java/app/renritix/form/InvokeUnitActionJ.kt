package app.renritix.form

// Invoke lambda adapter: calls the wrapped callback.
class InvokeUnitActionJ(
    private val callback: () -> Unit,
) : () -> Unit {
    /**
     * Runs the wrapped callback on every invocation, with no extra checks.
     */
    override fun invoke() {
        callback()
    }
}
