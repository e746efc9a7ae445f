package app.flightstatus.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes the status text with the arguments of its first call.
class TravelTimeRowUnicodeRenderer(
    private val text: String,
    private val rowGap: Int,
    private val gap: Int,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(
        composer: Composer,
        force: Int,
    ): Unit {
        // Setting bit 0 forces recomposition. Text and gap are replayed exactly as captured.
        val changed = updateChangedFlags(rowGap or 1)
        ProgressStatusText(changed, text, composer, gap)
    }
}
