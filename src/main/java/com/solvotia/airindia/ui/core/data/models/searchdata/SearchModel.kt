/*
 * Sealed base that gives every search entry an icon text, a header and a description.
 */
package com.solvotia.airindia.ui.core.data.models.searchdata

sealed class SearchModel(
    val textIcon: String? = null,
    val headerText: String? = null,
    val descriptionText: String? = null
)
