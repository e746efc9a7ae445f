/*
 * Draws the composable's content first, then paints the gradient brush over it with SrcAtop, so
 * the gradient covers only the icon's own pixels.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class PointsCalcIconOnContent(private val gradientColorIcon: Brush): Function1<ContentDrawScope, Unit>{
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        drawScope.drawRect(gradientColorIcon, blendMode = BlendMode.SrcAtop)
    }
}
