package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

// Click action of a category chip in ContentCategories.
internal class CategorySelectAction(
    private val onCategorySelected: (String) -> Unit,
    private val categoryName: String,
) : () -> Unit {
    /**
     * Each chip captures its own name, so it reports that category rather than the current
     * selection.
     */
    override fun invoke() = onCategorySelected(categoryName)
}
