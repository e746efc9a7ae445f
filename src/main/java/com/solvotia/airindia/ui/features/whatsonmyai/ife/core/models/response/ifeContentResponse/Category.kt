/*
 * Gson model naming a category, read from the capitalized "Category" key, together with its
 * CategoryItem list.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("Category")
    val category: String?,
    @SerializedName("items")
    val items: List<CategoryItem>?
)
