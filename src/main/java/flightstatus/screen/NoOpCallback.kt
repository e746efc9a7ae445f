/*
 * Callback that does nothing, used where a dismiss handler is required.
 */
package flightstatus.screen

internal class NoOpCallback() : () -> Unit {
    override fun invoke() = Unit
}
