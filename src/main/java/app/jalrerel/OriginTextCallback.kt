/*
 * Stateless no-op handler the route screen uses for origin field edits.
 */
package app.jalrerel

internal class OriginTextCallback private constructor() : Function1<String, Unit> {
    override fun invoke(p1: String) {}

    companion object {
        val instance = OriginTextCallback()
    }
}
