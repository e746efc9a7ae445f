/*
 * Builds a notification template block with a text that has a clickable part above a centered
 * outlined button, spaced 16dp apart. The caller's two callbacks are passed on, one to the
 * clickable text and one to the button.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.button2.shapedOutlinedButton as ShapedOutlinedButton
import com.solvotia.airindia.ui.ui.theme.AiButtonBackground

@Composable
fun ClickableTextWithOutlinedButton(
    fullText: String,
    clickableString: String,
    url: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    clickableTextWebViewNavigation: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        // The url is passed on as given, and the navigation lambda only calls
        // clickableTextWebViewNavigation, so the caller decides where to go.
        AnnotatedStringWithClickable(
            fullTextContent = fullText,
            clickableText = clickableString,
            url = url,
            urlNavigation = { clickableTextWebViewNavigation() }
        )
        // Border and label both use AiButtonBackground with 4dp rounded corners, and align centers
        // the button within the full-width column.
        ShapedOutlinedButton(
            Modifier.align(Alignment.CenterHorizontally),
            buttonLabel = buttonText,
            buttonShape = RoundedCornerShape(4.dp),
            borderColor = AiButtonBackground,
            buttonTextColor = AiButtonBackground,
            onButtonClick = { onButtonClick() })
    }
}
