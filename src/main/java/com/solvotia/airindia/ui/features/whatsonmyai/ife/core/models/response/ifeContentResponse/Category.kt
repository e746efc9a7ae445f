package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation string is capitalised "Category" while the property is lowercase. The items field
 * may be null rather than empty.
 */
data class Category(
    @b_2("Category")
    val category: String?,
    @b_2("items")
    val items: List<CategoryItem>?
)
