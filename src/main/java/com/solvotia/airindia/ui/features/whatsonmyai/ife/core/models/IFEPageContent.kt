/*
 * Immutable value holding optional video and image URLs, texts and a link, tied to a required
 * sectionId; id defaults to 0.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

data class IFEPageContent(
    val id: Int = 0,
    val videoURL: String?,
    val imageURL: String?,
    val heading: String?,
    val description: String?,
    val disclaimer: String?,
    val link: String?,
    val sectionId: Int ,
)
