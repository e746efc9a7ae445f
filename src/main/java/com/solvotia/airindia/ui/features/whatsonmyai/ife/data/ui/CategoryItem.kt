/*
 * UI model pairing a category title with its nullable subcategory list.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui

data class CategoryItem(
    val title: String?, val subcategories: List<SubcategoryItem>?,
)
