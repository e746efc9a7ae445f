package com.solvotia.airindia.ui.core.presentation.search.components

// Maps an item index to the content type of the item at that index
class ItemContentTypeLambda (private val contentType: (Any?) -> Any?, private val items: List<Any?>): (Int) -> Any? {
    /**
     * An index outside items throws; the stored list is read on every call.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
