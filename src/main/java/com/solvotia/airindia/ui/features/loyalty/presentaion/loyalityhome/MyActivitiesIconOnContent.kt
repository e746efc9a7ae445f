/*
 * Draws the composable's own content first, then paints the gradient brush over the whole area
 * with SrcAtop, so the gradient lands only where the icon already has pixels.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class MyActivitiesIconOnContent(private val gradientColorIcon: Brush): Function1<ContentDrawScope, Unit>{
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        drawScope.drawRect(gradientColorIcon, blendMode = BlendMode.SrcAtop)
    }
}
