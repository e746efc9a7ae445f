/*
 * Wraps the size state of ShimmerEffectComposed. Each invocation writes the layout's current size
 * into that state, which then sets the shimmer's sweep range and gradient span.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import androidx.compose.runtime.State as q0_2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.LayoutCoordinates as PlacedLayout
import androidx.compose.ui.unit.IntSize as PixelSize

// Stores the measured size of the shimmering element.
internal class ShimmerSizeObserver(
    private val sizeDelegate: q0_2<PixelSize>,
) : Lambda<Unit>(1),
    (PlacedLayout) -> Unit {
    override fun invoke(it: PlacedLayout) {
        ShimmerEffectComposed.setShimmerSize(sizeDelegate, it.size)
    }
}
