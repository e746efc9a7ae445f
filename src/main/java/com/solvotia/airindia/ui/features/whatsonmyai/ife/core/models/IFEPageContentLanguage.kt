/*
 * Pairs optional original and translation strings under a required pageContentId; id defaults to
 * 0.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models

data class IFEPageContentLanguage(
    val id: Int = 0,
    val original: String?,
    val translation: String?,
    val pageContentId: Int,
)
