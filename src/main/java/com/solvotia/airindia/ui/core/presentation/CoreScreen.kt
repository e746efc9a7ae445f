/*
 * Names the screens that the core presentation layer can show.
 */
package com.solvotia.airindia.ui.core.presentation

enum class CoreScreen {
    SEARCH,
    BOTTOM_SHEET,
    CALENDAR,
    WEB_VIEW,
    OTP_BOTTOM_SHEET,
    COUNTRY_CODE_PICKER,
    NATIONALITY_PICKER,
}
