/*
 * Draws a thin black line across the full width of the drawing area, 2dp above its bottom edge,
 * for use wherever a DrawScope lambda is expected.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import com.solvotia.airindia.ui.ui.theme.AiBlack
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal object OtpBackgroundShadowDraw : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        with(drawBehind) {
            // The stroke is 1dp thick and centred on its y position, so it covers roughly 1.5dp to
            // 2.5dp above the bottom.
            drawBehind.drawLine(
                color = AiBlack,
                start = Offset(0F, drawBehind.size.height - 2.dp.toPx()),
                end = Offset(
                    drawBehind.size.width,
                    drawBehind.size.height - 2.dp.toPx()
                ),
                strokeWidth = 1.dp.toPx()
            )
        }
    }
}
