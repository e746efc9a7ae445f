/*
 * Turns a per-item content-type function into an index-based lookup over items.
 */
package com.bratano.aicomponents.filter

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index must lie within items.
        return contentType(items[index])
    }
}
