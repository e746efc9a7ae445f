/*
 * Holds one nullable plaintext string, used as an entry in a section's description list.
 */
package com.solvotia.airindia.ui.core.data.models

data class WhatsNewItem (
    val plaintext : String?
)
