package app.auth.signin

/**
 * Invokes the wrapped [callback] (a [LoadMembershipAction]).
 */
internal class CallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    /**
     * Forwards the call unchanged and adds no behaviour of its own.
     */
    override fun invoke() { callback() }
}
