package com.solvotia.airindia.ui.core.presentation.whatsnew

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import text.render.renderStyledText

/** [text] with every occurrence of each of [highlights] in [highlightColor]. */
fun highlighted(text: String, highlights: List<String>, highlightColor: Color): AnnotatedString = buildAnnotatedString {
    append(text)
    for (word in highlights.filter { it.isNotEmpty() }) {
        var start = text.indexOf(word)
        while (start >= 0) {
            addStyle(SpanStyle(color = highlightColor), start, start + word.length)
            start = text.indexOf(word, start + word.length)
        }
    }
}

/** The title of the what's-new screen: [text] in [style], its [highlights] in [highlightColor]. */
@Composable
fun StyledText(modifier: Modifier, style: TextStyle, text: String, highlights: List<String>, highlightColor: Color) =
    renderStyledText(text = highlighted(text, highlights, highlightColor), modifier = modifier, style = style)

/** The screen's call to action: the app's primary button (button.PrimaryButton). */
@Composable
fun Button(modifier: Modifier, text: String, onClick: () -> Unit) =
    button.PrimaryButton(modifier = modifier, text = text, onClick = onClick)
