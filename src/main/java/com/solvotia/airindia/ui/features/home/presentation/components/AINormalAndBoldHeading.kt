/*
 * Renders one full-width Text built from two weighted runs: normalText at normal weight followed
 * by boldText at bold weight. Each span's weight overrides the weight in the caller's textStyle,
 * while everything else in that style still applies.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.material3.Text

@Composable
fun AINormalAndBoldHeading(
    normalText: String,
    boldText: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle
) {
    Text(
        text = buildAnnotatedString {
            withStyle(
                SpanStyle(fontWeight = FontWeight.Normal)
            ) {
                // A trailing space is added so the two runs don't touch. If normalText is empty,
                // the heading starts with that space.
                append("$normalText ")
            }
            withStyle(
                SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(boldText)
            }
        },
        modifier = modifier.fillMaxWidth(),
        style = textStyle
    )
}
