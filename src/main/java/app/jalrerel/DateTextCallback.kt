/*
 * Stateless no-op handler the route screen uses for date field edits.
 */
package app.jalrerel

internal class DateTextCallback private constructor() : Function1<String, Unit> {
    override fun invoke(p1: String) {}

    companion object {
        val instance = DateTextCallback()
    }
}
