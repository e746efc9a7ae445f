/*
 * Applies mapper to the item at the given index, and an out-of-range index throws.
 */
package flightstatus.screen

internal class IndexedItemMapper(
    private val mapper: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return mapper(items[p1])
    }
}
