package drarador

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/** A button's text colour, [containerColor], and its Material colours for each state. */
class ButtonColorSet(
    val containerColor: Color,
    val colors: ButtonColors,
) {
    val textColor: Color get() = containerColor

    val buttonColors: ButtonColors get() = colors
}
