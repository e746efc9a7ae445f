package app.auth.signin

/**
 * Invokes the wrapped [callback] (a [LoadMembershipRetryAction]).
 */
internal class RetryCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    /**
     * Forwards the call unchanged and adds no behaviour of its own.
     */
    override fun invoke() { callback() }
}
