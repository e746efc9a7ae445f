/*
 * Ignores its argument and always returns null.
 */
package flightstatus.screen

internal object TripKeyNullProvider : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return null
    }
}
