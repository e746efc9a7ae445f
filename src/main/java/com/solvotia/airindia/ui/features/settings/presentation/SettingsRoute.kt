/*
 * Names four settings routes: main settings, language, country and account deletion.
 */
package com.solvotia.airindia.ui.features.settings.presentation

enum class SettingsRoute {
    SETTINGS,
    SET_LANGUAGE,
    SET_COUNTRY,
    DELETE_ACCOUNT
}
