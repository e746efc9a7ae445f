/*
 * Immutable record of one entertainment item; any of its four fields may be null.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

data class Entertainment(
    val title: String?,
    val content: String?,
    val imageURL: String?,
    val disclaimer: String?
)
