/*
 * Holds an optional minor count, which stays null when none is given.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state

data class MinorSuccessState(
    val minorCount: Int? = null
)
