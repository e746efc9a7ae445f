package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.compose.runtime.MutableIntState as o0_2
import androidx.compose.ui.layout.LayoutCoordinates as q_2

/**
 * Records the measured height of the app bar once, while it is still zero.
 */
private class AppBarHeightMeasurer(
    private val appBarHeight: o0_2
) : Function1<q_2, Unit> {
    override fun invoke(it: q_2) {
        // A nonzero height is never overwritten, but a measured zero allows a later retry.
        if (boardingPassAppBarHeight(appBarHeight) == 0) {
            setBoardingPassAppBarHeight(appBarHeight, (it.a() and 0xffffffffL).toInt())
        }
    }
}
