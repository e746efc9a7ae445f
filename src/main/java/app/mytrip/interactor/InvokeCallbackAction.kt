/*
 * Wraps a no-argument callback in a function object that forwards calls.
 */
package app.mytrip.interactor

class InvokeCallbackAction(private val callback: () -> Unit): () -> Unit {
    override fun invoke() {
        callback()
    }
}
