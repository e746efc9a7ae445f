/*
 * Holds an optional item image and link tied to a required tabCategoryId; id defaults to 0.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

data class IFETabCategoryItem(
    val id: Int = 0,
    val itemImage: String?,
    val link: String?,
    val tabCategoryId: Int ,
)
