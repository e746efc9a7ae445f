package app.syrirex.components

// Forwards the call to the wrapped action
internal class ForwardingAction(val action: () -> Unit) : Function0<Unit> {
    /**
     * Each invocation runs the wrapped action once and returns Unit.
     */
    override fun invoke() = action()
}
