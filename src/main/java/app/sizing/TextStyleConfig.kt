/*
 * Holds one default text style, with sizes 12, 14 and 16 from small to large and the family l_2.y.
 */
package app.sizing

import J1.D_2
import J1.l_2

object TextStyleConfig {

    class TextStyle(
        val size: ComponentSizes.TripleSize,
        family: D_2
    ) {
        val family: l_2 = family
    }

    val defaultStyle = TextStyle(
        size = ComponentSizes.TripleSize(small = 12, medium = 14, large = 16),
        family = l_2.y
    )
}
