package drarador

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/**
 * A button's text colour, [containerColor], its Material colours for each state, and, when given,
 * the colour of its outline ([borderColor]).
 */
class ButtonColorSet(
    val containerColor: Color,
    val colors: ButtonColors,
    val borderColor: Color? = null,
) {
    val textColor: Color get() = containerColor

    val buttonColors: ButtonColors get() = colors
}
