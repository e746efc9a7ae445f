/*
 * Wraps a Kotlin lambda as a Function0 object that simply calls it.
 */
package app.syrirex.components

internal class ForwardingCallback(val action: () -> Unit) : Function0<Unit> {
    override fun invoke() = action()
}
