/*
 * Calls a wildcard Function0, discards its result and returns Unit.
 */
package app.syrirex.components

internal class ForwardingRawAction(val action: Function0<*>) : Function0<Unit> {
    override fun invoke() { action.invoke() }
}
