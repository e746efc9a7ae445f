package com.solvotia.airindia.ui.features.bookflight.core.models

/**
 * concessionId has no default; title falls back to an empty string, not null.
 */
data class ConcessionDetails(
    val concessionId: Int,
    val title: String = "",
    val concessionaryCode: String? = null,
    val concessionCategory: String? = null,
    val cffCode: String? = null,
    val corporateCode: String? = null
) {
    // Set by the concession list as the user taps an entry; not part of equality.
    var selected: Boolean = false
}
