/*
 * Holds an optional index and section name tied to a required pageId; id defaults to 0.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

data class IFESection(
    val id: Int = 0,
    val index: Int?,
    val sectionName: String?,
    val pageId: Int ,
)
