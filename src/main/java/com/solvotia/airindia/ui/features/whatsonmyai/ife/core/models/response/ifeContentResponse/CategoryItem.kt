package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so an entry can lack its image or its link.
 */
data class CategoryItem(
    @b_2("itemImage")
    val itemImage: String?,
    @b_2("link")
    val link: String?
)
