/*
 * Two route constants; any exhaustive when over them needs a branch per value.
 */
package com.solvotia.airindia.ui.features.checkin.presentation

enum class CheckInRoute {
    CHECK_IN,
    WEB_VIEW
}
