/*
 * Pairs a required heading with a non-null list of IconTextItem entries.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

data class TitleWithContent(
    val title: String,
    val items: List<IconTextItem>
)
