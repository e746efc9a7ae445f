/*
 * Draws a paragraph in which the first occurrence of a link phrase is coloured and underlined, and
 * turns taps on that phrase into a callback. The start and end offsets are computed once and
 * shared by the styling and the tap check, so the styled and clickable ranges cover the same
 * characters.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlue
import com.solvotia.airindia.ui.ui.theme.aiTextBody

@Composable
fun HyperlinkedText(
    text: String,
    hyperLinkUrl: String,
    hyperLinkText: String,
    openHyperLinkInWebViewCallback: () -> Unit
) {
    // indexOf finds only the first match, or -1 when the phrase is absent; for text "See terms
    // here" and phrase "terms", start is 4 and end is 9, an exclusive bound.
    val start = text.indexOf(hyperLinkText)
    val end = start + hyperLinkText.length

    val annotatedText =
        buildAnnotatedString {
            append(text)
            addStyle(
                SpanStyle(
                    color = aiTextBody,
                ), start = 0, end = text.length
            )
            // When the phrase is missing, start is -1, so this guard keeps the link style from
            // being given a negative range.
            if (start >= 0) {
                addStyle(
                    SpanStyle(
                        color = aiBlue,
                        textDecoration = TextDecoration.Underline
                    ), start = start, end = end
                )
            }
        }

    ClickableText(
        text = annotatedText,
        style = AITypography.current.bodyMedium,
        modifier = Modifier
            .padding(
                start = 16.dp, top = 8.dp, end = 28.dp, bottom = 12.dp
            ),
        onClick = { offset ->
            // Only taps inside the hyperlink span open the link
            if (start >= 0 && start <= offset && offset < end) {
                openHyperLinkInWebViewCallback()
            }
        })
}
