package app.dining2

class ListItemGetter(private val items: List<*>) : Function1<Int, Any?> {
    // Reads the item at the index and yields no value
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here. Otherwise the result is always null.
        items[index]
        return null
    }
}
