package app.obrelia.ui

/** Maps a list index to the value of [keyFunction] for the item at that index. */
class IndexedKeyFunction(
    private val keyFunction: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws if index is outside items; callers pass that list's size as the count.
     */
    override fun invoke(index: Int) = keyFunction.invoke(items[index])
}
