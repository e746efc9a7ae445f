package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.compose.runtime.State as q0_2
import androidx.compose.runtime.MutableState as b1_2
import androidx.compose.runtime.State as z1_2
import androidx.compose.ui.unit.Density as d_2
import androidx.compose.ui.unit.Dp as g_2
import androidx.compose.ui.layout.LayoutCoordinates as q_2

/**
 * Records the measured column height in dp while no expansion is needed
 * and the QR section offset is still zero.
 */
private class QrSectionOffsetMeasurer(
    private val density: d_2,
    private val isNeedExpansion: q0_2<Boolean>,
    private val columnHeight: b1_2<g_2>,
    private val qrSectionOffset: z1_2<g_2>
) : Function1<q_2, Unit> {
    override fun invoke(layoutCoordinates: q_2) {
        // Once expansion is needed or an offset is set, the last recorded height stays frozen.
        if (!isNeedExpansion.value && qrSectionOffset.value == g_2(0f)) {
            // The low 32 bits of the packed value are taken as the height in pixels.
            val columnHeightDp = with(density) { (layoutCoordinates.a() and 0xffffffffL).toInt().d0() }
            columnHeight.value = columnHeightDp
        }
    }
}
