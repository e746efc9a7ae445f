/*
 * Provides two card building blocks: a wrapper that paints a faded gold backdrop behind any
 * content, and a compact caption-over-value block. GoldenGradientBackground fills 8dp rounded
 * corners with a vertical gradient from fully transparent cream to 15% gold. It then draws a solid
 * 1dp gold line along the bottom edge and places the caller's content on top. TripData stacks a
 * muted caption above a darker value.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGoldBorder
import com.solvotia.airindia.ui.ui.theme.aiHeadingDark
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody

@Composable
fun GoldenGradientBackground(
    modifier: Modifier = Modifier,
    child: @Composable () -> Unit
) {
    val colorCream = aiCream.copy(alpha = 0f)
    // The border stroke is 1dp wide and centred 0.5dp above the bottom edge, so the whole stroke
    // lies within the box's height.
    val colorGold = aiGoldBorder.copy(alpha = 0.15f)

    // Gradient from transparent cream to soft gold
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(colorCream, colorGold)
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .drawBehind {
                // Bottom gold border (1dp)
                drawLine(
                    color = aiGoldBorder,
                    start = Offset(0f, size.height - 1.dp.toPx() / 2),
                    end = Offset(size.width, size.height - 1.dp.toPx() / 2),
                    strokeWidth = 1.dp.toPx()
                )
            }
    ) {
        // The child is drawn after the gradient and the border line, so it appears over both. The
        // Box adds no padding around it.
        child()
    }
}

@Composable
fun TripData(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
    // The single horizontalAlignment value aligns the title and the value together.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        // Both lines are limited to one line with an ellipsis, so long text is cut off instead of
        // making the Column taller.
        Text(
            text = title,
            color = aiTextSecondaryBody,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AITypography.current.overLineBrand
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = value,
            color = aiHeadingDark,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AITypography.current.subTitleMN
        )
    }
}
