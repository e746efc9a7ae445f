/*
 * Turns an index into the content type of items[index]. An out-of-range index throws.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

class ItemsContentTypeLookup(
    private val contentType: ((Any?) -> Any?),
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
