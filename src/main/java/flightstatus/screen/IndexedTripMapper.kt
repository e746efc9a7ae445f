/*
 * Looks up an item by index and passes that item to mapper.
 */
package flightstatus.screen

internal class IndexedTripMapper(
    private val mapper: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return mapper(items[p1])
    }
}
