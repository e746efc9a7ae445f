package graphics

import androidx.compose.ui.graphics.Color

/** Equality, hash and text of a colour held as its packed Compose value (Color.value as a long). */
object Color2 {
    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun colorHash(color: Long): Int = Color(color.toULong()).hashCode()

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
