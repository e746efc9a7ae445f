/*
 * Draw callback that makes one f_2.g call on the given scope in aiGrey10. It runs from the origin
 * to a point whose y is zero and whose x is computed from the scope.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

import com.solvotia.airindia.ui.ui.theme.aiGrey10

import androidx.compose.ui.geometry.OffsetKt as e_2
import androidx.compose.ui.geometry.Size as j_2

import j1.f_2
import androidx.compose.ui.graphics.drawscope.DrawScope as g_2

class DrawAiGreyBackground : Function1<g_2, Unit> {
    override fun invoke(drawScope: g_2) {
        // Grey line across the full width at the top edge
        f_2.g(
            drawScope,
            aiGrey10,
            e_2.a(0f, 0f),
            e_2.a(j_2.d(drawScope.b()), 0f),
            0f,
            null,
            504,
        )
    }
}
