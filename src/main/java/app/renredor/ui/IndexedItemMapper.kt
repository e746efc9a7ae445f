/*
 * Turns a per-item mapper into a function of list index, mapping items[index].
 */
package app.renredor.ui

internal class IndexedItemMapper(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
