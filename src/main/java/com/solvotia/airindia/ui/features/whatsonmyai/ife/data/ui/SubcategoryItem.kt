/*
 * UI model pairing a subcategory title with its image URL list.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui

data class SubcategoryItem(val title: String?, val imageUrls: List<String>?)
