/*
 * Wraps a one-argument function and its argument as a no-argument call.
 */
package brivenix.ui

class ArgBoundAction<T>(
    private val block: (T) -> Unit,
    private val arg: T,
) : Function0<Unit> {
    override fun invoke() { block(arg) }
}
