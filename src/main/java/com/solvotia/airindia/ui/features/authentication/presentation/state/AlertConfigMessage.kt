/*
 * Describes an alert shaped like AlertConfig, except that the title and message are ready strings
 * and there is no error code; button texts stay integers.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

data class AlertConfigMessage(
    val title: String,
    val message: String,
    val positiveButtonText: Int? = null,
    val onPositiveClick: (() -> Unit)? = null,
    val negativeButtonText: Int? = null,
    val onNegativeClick: (() -> Unit)? = null,
    val neutralButtonText: Int? = null,
    val onNeutralClick: (() -> Unit)? = null
)
