/*
 * Three route constants whose ordinals follow declaration order, so reordering changes them.
 */
package com.solvotia.airindia.ui.features.checkin.presentation

enum class CheckInExternalRoute {
    A_EYE,
    A_EYE_SCAN_WALKTHROUGH,
    BACK_ROUTE
}
