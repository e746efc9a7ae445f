/*
 * Holds date-of-birth form state: the entered date, an error code, millisecond and year bounds,
 * and two parent-confirmation flags, all unset by default.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

data class DobUIState(
    var dob: String? = null,
    var dobError: Int? = null,
    val minimumAgeDateInMillis: Long? = null,
    val maximumAgeDateInMillis: Long? = null,
    var showParentConfirmation: Boolean = false,
    var parentConfirmed: Boolean = false,
    var maximumYear:Int? = null,
    var minimumYear:Int?=null
)
