/*
 * Pairs a language code with its name; either may be null.
 */
package com.solvotia.airindia.ui.features.settings.data.model

data class LanguageDetails(
    val languageCode: String? = null,
    val languageName: String? = null
)
