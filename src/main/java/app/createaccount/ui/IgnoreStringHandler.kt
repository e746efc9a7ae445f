/*
 * A string callback that does nothing; use the shared companion instance.
 */
package app.createaccount.ui

internal class IgnoreStringHandler: (String) -> Unit
{
    override fun invoke(p1: String) {

    }
    companion object {
        val instance: IgnoreStringHandler = IgnoreStringHandler()
    }
}
