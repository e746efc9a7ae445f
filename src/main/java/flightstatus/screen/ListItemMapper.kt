/*
 * Looks up the item at an index and returns mapper's result for it; out-of-range indexes throw.
 */
package flightstatus.screen

class ListItemMapper(private val mapper: NullResultFunction, private val items: List<Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int) = mapper(items[index])
}
