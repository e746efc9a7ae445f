/*
 * Wraps a nullable callback as a plain function that does nothing when the callback is null.
 */
package app.ui

class OptionalAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
