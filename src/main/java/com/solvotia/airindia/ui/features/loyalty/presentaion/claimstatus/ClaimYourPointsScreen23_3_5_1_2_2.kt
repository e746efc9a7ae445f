/*
 * A draw callback that strokes one aiGrey10 line along the top edge of the drawing area, at y 0,
 * from x 0 to the full width.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import kotlin.Unit

internal object ClaimYourPointsScreen23_3_5_1_2_2: Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawLine(
            color = aiGrey10,
            start = Offset(x = 0f, y = 0f),
            end = Offset(
                x = drawScope.size.width,
                y = 0f
            )
        )
    }
}
