package com.solvotia.airindia.ui.core.presentation.search.components

// Maps an item index to the key of the item at that index
class ItemKeyLambda(private val key: (Any?) -> Any, private val items: List<Any?>): (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException; null elements still reach key.
     */
    override fun invoke(index: Int) = key(items[index])
}
