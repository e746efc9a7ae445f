/*
 * Groups an id, a title and a list of plaintext items; all three may be null.
 */
package com.solvotia.airindia.ui.core.data.models

data class WhatsNewSectionData(
    val id: String?,
    val title: String?,
    val description: List<WhatsNewItem>?
)
