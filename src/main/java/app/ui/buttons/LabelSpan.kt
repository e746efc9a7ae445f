package app.ui.buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** Size, colour and weight for the characters from [colorStart] up to [colorEnd] of a label. */
data class LabelSpan(
    val colorStart: Int,
    val colorEnd: Int,
    val textSize: TextUnit,
    val textColor: Color,
    val fontWeight: FontWeight,
)
