/*
 * Renders a paragraph where the first occurrence of a phrase is colored, underlined and tagged
 * with a URL annotation, and calls the supplied callback when a tap lands inside that tagged
 * range. The annotated string is built once and then both drawn and hit-tested by ClickableText,
 * so the styling and the click area share the same start and end offsets.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiSelected

@OptIn(ExperimentalTextApi::class)
@Composable
fun AnnotatedStringWithClickable(
    fullTextContent: String,
    clickableText: String,
    clickableTextColor: Color = AiSelected,
    url: String,
    urlNavigation: () -> Unit
) {
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {
        // Only the first match is linked; indexOf returns -1 when the phrase is absent, so the
        // guard below skips both spans. Example: "See terms here" with "terms" gives start 4 and
        // end 9.
        val startIndex = fullTextContent.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        append(fullTextContent)
        if (startIndex >= 0) {
            addStyle(
                style = SpanStyle(
                    color = clickableTextColor,
                    textDecoration = TextDecoration.Underline
                ),
                start = startIndex,
                end = endIndex
            )

            addUrlAnnotation(
                urlAnnotation = UrlAnnotation(url),
                start = startIndex,
                end = endIndex
            )
        }

    }
    ClickableText(
        text = annotatedLinkString,
        style = AITypography.current.bodyLarge,
        onClick = { offset ->
            // Navigate only when the click lands on the linked part of the text
            annotatedLinkString.getUrlAnnotations(offset, offset)
                .firstOrNull()?.let { annotation ->
                    urlNavigation()
                }
        }
    )
}
