/*
 * Holds a nullable list of section entries, each with an id, a title and description items.
 */
package com.solvotia.airindia.ui.core.data.models

data class WhatsNewInList (
    val items: List<WhatsNewSectionData>?
)
