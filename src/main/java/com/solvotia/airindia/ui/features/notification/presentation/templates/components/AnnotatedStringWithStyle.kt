/*
 * Shows a body-text paragraph in the label color, with each listed phrase set in bold where it
 * first appears.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiTextLabel

@Composable
fun AnnotatedStringWithStyle(fullTextContent: String, boldItems: List<String>) {

    val annotatedString = buildAnnotatedString {
        append(fullTextContent)

        boldItems.forEach { item ->
            item?.let {
                // Only the first occurrence of each phrase is bolded, and a phrase that is not
                // found is skipped. Example: "Gate B12 closes" with "B12" bolds offsets 5 to 8.
                val startIndex = fullTextContent.indexOf(item)
                if (startIndex >= 0) {
                    val endIndex = startIndex + item.length
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = startIndex,
                        end = endIndex
                    )
                }
            }
        }
    }

    Text(
        text = annotatedString,
        style = AITypography.current.bodyLarge,
        color = AiTextLabel
    )
}
