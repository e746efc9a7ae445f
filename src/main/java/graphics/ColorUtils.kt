package graphics

import androidx.compose.ui.graphics.Color

/** Colours between Android's packed ARGB ints and Compose's packed colour values. */
object ColorUtils {
    /** The packed Compose value (Color.value as a long) of the ARGB colour [argb]. */
    @JvmStatic
    fun fromArgb(argb: Int): Long = Color(argb).value.toLong()
}
