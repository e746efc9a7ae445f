package app.flightstatus.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes the dashed divider with the arguments of its first call.
class TravelTimeRowLambda(
    private val spacerPosition: Modifier,
    private val rowGap: Int,
    private val gap: Int,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(
        composer: Composer,
        force: Int,
    ): Unit {
        // Setting bit 0 forces this call to recompose rather than skip. The incoming force value
        // is ignored.
        val changed = updateChangedFlags(rowGap or 1)
        dashedDivider(spacerPosition, changed, composer, gap)
    }
}
