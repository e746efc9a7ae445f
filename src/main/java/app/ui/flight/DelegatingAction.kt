/*
 * Wraps a lambda in a named class that forwards each invocation to it.
 */
package app.ui.flight

class DelegatingAction(private val delegate: () -> Unit) : () -> Unit {
    override fun invoke() = delegate()
}
