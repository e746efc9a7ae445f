/*
 * Holds an optional tab name tied to a required pageContentId; id defaults to 0.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

data class IFEPageContentTab(
    val id: Int = 0,
    val tabName: String?,
    val pageContentId: Int ,
)
