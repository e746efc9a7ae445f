/*
 * Lists four check-in states, including over but not yet departed.
 */
package com.solvotia.airindia.ui.core.helper.enums

enum class CheckIn {
    NotStarted,
    Available,
    Over,
    OverButNotDeparted
}
