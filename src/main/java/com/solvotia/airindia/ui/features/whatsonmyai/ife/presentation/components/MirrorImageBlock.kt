package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.ui.graphics.GraphicsLayerScope

// graphicsLayer block of MirrorImage; stateless, so one shared instance.
internal object MirrorImageBlock : (GraphicsLayerScope) -> Unit {
    /**
     * Alpha 0 hides the layer, but it still takes up its layout space.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        scope.rotationX = 180f
        scope.rotationY = 180f
        scope.cameraDistance = 10f
        scope.alpha = 0f
    }
}
