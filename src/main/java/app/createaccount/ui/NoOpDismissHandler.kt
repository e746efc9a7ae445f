/*
 * A no-argument dismiss callback that does nothing, shared through its companion instance.
 */
package app.createaccount.ui

internal class NoOpDismissHandler : () -> Unit {
    override fun invoke() = Unit

    companion object {
        private val INSTANCE = NoOpDismissHandler()

        val instance: NoOpDismissHandler = INSTANCE
    }
}
