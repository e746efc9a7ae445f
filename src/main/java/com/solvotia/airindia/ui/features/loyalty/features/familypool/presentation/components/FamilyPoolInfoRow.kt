/*
 * Draws one line of the family pool card as a label followed by its value, both as single-line
 * bodySmall text in the given colour.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.solvotia.airindia.ui.ui.theme.AITypography
import scaledtext.ScaledText
import scaledtext.TextScale

@Composable
fun FamilyPoolInfoRow(
    label: String,
    value: String,
    textColor: Color,
    fontWeight: FontWeight
) {
    Row {
        // The label gets a colon and a space appended and keeps the theme's default weight, so
        // only the value takes the caller's fontWeight.
        ScaledText(
            text = "$label: ",
            color = textColor,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AITypography.current.bodySmall,
            textScale = TextScale.Max(1.1f)
        )
        // Both parts ellipsize instead of wrapping, so a long value is cut off on the same line
        // rather than making the row taller.
        ScaledText(
            text = value,
            color = textColor,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AITypography.current.bodySmall.copy(
                fontWeight = fontWeight
            ),
            textScale = TextScale.Max(1.1f)
        )
    }
}
