/*
 * Gson model pairing an item image with a link, used as the entries of a Category's items list.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("itemImage")
    val itemImage: String?,
    @SerializedName("link")
    val link: String?
)
