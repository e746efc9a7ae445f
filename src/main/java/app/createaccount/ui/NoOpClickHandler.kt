/*
 * A no-argument click callback that does nothing, shared through its companion instance.
 */
package app.createaccount.ui

internal class NoOpClickHandler: () -> Unit
{
    override fun invoke() {

    }
    companion object {
        val instance: NoOpClickHandler = NoOpClickHandler()
    }
}
