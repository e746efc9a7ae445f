/*
 * Describes text appearance through a color plus optional size, weight and family.
 */
package app.ui.text

import app.color.ColorProvider
import app.unit.Dp

data class TextStyle(
    val color: ColorProvider,
    val fontSize: Dp? = null,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
) {

    // fontStyle, textDecoration and textAlign are always null and add nothing to the hash.
    override fun hashCode(): Int {
        var result = color.hashCode() * 31 + (fontSize?.hashCode() ?: 0)
        result = result * 31 + (fontWeight?.hashCode() ?: 0)
        // 923521 is 31^4, the same as three more steps of multiplying by 31 and adding 0 before
        // fontFamily is mixed in.
        return result * 923521 + (fontFamily?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TextStyle(color=$color, fontSize=$fontSize, fontWeight=$fontWeight, " +
            "fontStyle=null, textDecoration=null, textAlign=null, fontFamily=$fontFamily)"
}
