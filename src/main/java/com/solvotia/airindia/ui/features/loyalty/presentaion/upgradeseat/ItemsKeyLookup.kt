/*
 * Turns an index into the key of items[index]. An out-of-range index throws.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

class ItemsKeyLookup(
    private val key: ((Any?) -> Any),
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
