package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

// No-ripple click action of a category in EntertainmentCategories.
internal class EntertainmentCategoryClick(
    private val onCategorySelected: (String) -> Unit,
    private val category: String,
) : () -> Unit {
    /**
     * Sends the captured category, not the current selection.
     */
    override fun invoke() = onCategorySelected(category)
}
