/*
 * Lets InfoAlertBox choose between plain string text and annotated text that reports taps by
 * character offset.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.components

import androidx.compose.ui.text.AnnotatedString

sealed class InfoAlertBoxText {
    data class Normal(val text: String): InfoAlertBoxText()
    data class Annotated(val text: AnnotatedString, val onClick: (Int) -> Unit): InfoAlertBoxText()
}
