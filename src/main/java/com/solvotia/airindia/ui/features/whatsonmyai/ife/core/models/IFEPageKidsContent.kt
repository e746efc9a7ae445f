/*
 * Holds an optional title and image URL tied to a required pageContentId; id defaults to 0.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

data class IFEPageKidsContent(
    val id: Int = 0,
    val title: String?,
    val imageURL: String?,
    val pageContentId: Int ,
)
