package app.renritix.form

// Invoke lambda adapter: calls the wrapped callback.
class InvokeUnitActionT(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Runs the wrapped callback on every invocation, with no extra checks.
        callback()
    }
}
