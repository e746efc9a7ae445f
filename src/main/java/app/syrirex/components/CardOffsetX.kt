/*
 * Fixed layout offset for a back card; its value goes to the vertical axis and x stays zero.
 */
package app.syrirex.components

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class CardOffsetX(private val offsetX: Int) : Function1<Density, IntOffset> {
    override operator fun invoke(density: Density): IntOffset {
        return IntOffset(0, offsetX)
    }
}
