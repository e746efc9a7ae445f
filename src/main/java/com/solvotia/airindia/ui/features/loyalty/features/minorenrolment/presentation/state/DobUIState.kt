/*
 * Holds a date-of-birth value, an Int error, and optional millisecond and year bounds for that
 * date.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state

data class DobUIState(
    var dob: String? = null,
    var dobError: Int? = null,
    val minimumAgeDateInMillis: Long? = null,
    val maximumAgeDateInMillis: Long? = null,
    var maximumYear: Int? = null,
    var minimumYear: Int? = null
)
