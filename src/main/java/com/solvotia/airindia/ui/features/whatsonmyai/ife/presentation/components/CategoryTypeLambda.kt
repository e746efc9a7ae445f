package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

// Content type lambda of the itemsIndexed call in ContentCategories; always null.
internal class CategoryTypeLambda(
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Returns null for both null and non-null items, so all rows share one content type.
     */
    override fun invoke(index: Int) = items[index]?.let { null }
}
