package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

// Key lambda of the itemsIndexed call in ContentCategories.
internal class CategoryKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * Gives the key both index and item. Throws if index is outside items.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
