/*
 * Holds a one-button alert: title, message and button label as Int values, plus a no-argument
 * callback for the button.
 */
package com.solvotia.airindia.ui.features.settings.presentation

data class AlertState(
    val title: Int,
    val message: Int,
    val buttonText: Int,
    val buttonAction: () -> Unit
)
