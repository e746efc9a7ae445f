package app.renritix.form

// Invoke lambda adapter: calls the wrapped callback.
class InvokeUnitActionB(
    private val callback: () -> Unit,
) : () -> Unit {
    /**
     * Each call runs the callback once, so repeated calls run it repeatedly.
     */
    override fun invoke() {
        callback()
    }
}
