/*
 * A string callback that ignores its argument; callers can reuse the single companion instance.
 */
package app.createaccount.ui

internal class IgnoreStringAltHandler : (String) -> Unit {
    override fun invoke(p1: String) = Unit

    companion object {
        private val INSTANCE = IgnoreStringAltHandler()

        val instance: IgnoreStringAltHandler = INSTANCE
    }
}
