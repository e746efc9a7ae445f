/*
 * Maps the item at an index through mapper; an out-of-range index throws from the list lookup
 * before mapper runs.
 */
package app.mytrip.ui

class ItemAccessor(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
