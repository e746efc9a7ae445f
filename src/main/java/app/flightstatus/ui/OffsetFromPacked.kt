/*
 * Supplies a fixed IntOffset of offsetY pixels down and none across, ignoring Density.
 */
package app.flightstatus.ui

import androidx.compose.ui.unit.Density

class OffsetFromPacked(private val offsetY: Int) : (Density) -> androidx.compose.ui.unit.IntOffset {
    override fun invoke(density: Density): androidx.compose.ui.unit.IntOffset =
        androidx.compose.ui.unit.IntOffset(0, offsetY)
}
