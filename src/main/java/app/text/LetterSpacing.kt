package app.text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

/** Letter spacing as a fraction of the font size, e.g. 0.04 is 4% of it. */
fun letterSpacingOf(fraction: Double): TextUnit = fraction.em
