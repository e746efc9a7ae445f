/*
 * Describes an alert with an integer title and message, plus up to three optional buttons
 * (positive, negative, neutral), each pairing an integer text with an optional click callback and
 * an optional error code.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

import app.validation.AuthErrorCode

data class AlertConfig(
    val title: Int,
    val message: Int,
    val positiveButtonText: Int? = null,
    val onPositiveClick: (() -> Unit)? = null,
    val negativeButtonText: Int? = null,
    val onNegativeClick: (() -> Unit)? = null,
    val neutralButtonText: Int? = null,
    val onNeutralClick: (() -> Unit)? = null,
    val errorType: AuthErrorCode? = null
)
