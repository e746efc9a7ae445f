/*
 * Error handler that ignores the Throwable and just runs the wrapped callback.
 */
package util.callbacks

internal class InvokeOnError(val callback: () -> Unit) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        callback()
    }
}
