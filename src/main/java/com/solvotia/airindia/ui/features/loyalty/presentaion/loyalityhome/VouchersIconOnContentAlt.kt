/*
 * Draws the composable's content, then paints the gradient brush over it with SrcAtop, tinting
 * only where the icon already has pixels and keeping its transparency.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class VouchersIconOnContentAlt(private val gradientColorIcon: Brush): Function1<ContentDrawScope, Unit>{
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        drawScope.drawRect(gradientColorIcon, blendMode = BlendMode.SrcAtop)
    }
}
