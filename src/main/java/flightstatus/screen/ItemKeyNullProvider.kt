/*
 * Returns null for every item, giving each leg row a null content type.
 */
package flightstatus.screen

internal object ItemKeyNullProvider : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return null
    }
}
