/*
 * Holds an optional tab name tied to a required pageContentTabId rather than a pageContentId; id
 * defaults to 0.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

data class IFEPageTabCategory(
    val id: Int = 0,
    val tabName: String?,
    val pageContentTabId: Int ,
)
