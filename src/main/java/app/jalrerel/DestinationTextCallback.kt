/*
 * Stateless no-op handler the route screen uses for destination field edits.
 */
package app.jalrerel

internal class DestinationTextCallback private constructor() : Function1<String, Unit> {
    override fun invoke(p1: String) {}

    companion object {
        val instance = DestinationTextCallback()
    }
}
