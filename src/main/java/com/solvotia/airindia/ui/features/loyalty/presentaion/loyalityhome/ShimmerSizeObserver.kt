package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import P0.q0_2
import kotlin.jvm.internal.Lambda
import positioning.PlacedLayout
import unit.PixelSize

// Stores the measured size of the shimmering element.
internal class ShimmerSizeObserver(
    private val sizeDelegate: q0_2<PixelSize>,
) : Lambda<Unit>(1),
    (PlacedLayout) -> Unit {
    /**
     * Each call replaces the stored size with the latest measured one.
     */
    override fun invoke(it: PlacedLayout) {
        ShimmerEffectComposed.setShimmerSize(sizeDelegate, it.size())
    }
}
