package buttonstyle

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import drarador.ButtonColorSet

// The button colour and outline forms under the names that callers of this package use; each one
// is the UI kit's drarador.ButtonColorSet (text colour, Material colours, outline colour) or
// drarador.ButtonShape (shape and outline).

typealias ButtonShape = drarador.ButtonShape

typealias AIButtonColors = ButtonColorSet

typealias ButtonStyle = ButtonColorSet

typealias ButtonColors = ButtonColorSet

typealias ButtonColorStyle = ButtonColorSet

typealias AppButtonColors = ButtonColorSet

typealias AIButtonBorder = drarador.ButtonShape

typealias ButtonBorderStyle = drarador.ButtonShape

typealias ButtonOutline = drarador.ButtonShape

/** Text colour [textColor] over the Material [buttonColors]. */
fun ButtonColorScheme(textColor: Color, buttonColors: ButtonColors): ButtonColorSet =
    ButtonColorSet(textColor, buttonColors)

/** An outline given as [border] or [borderStroke], with the default button shape. */
fun ButtonBorder(border: BorderStroke? = null, borderStroke: BorderStroke? = null): drarador.ButtonShape =
    drarador.ButtonShape(border = border ?: borderStroke)

/** An outline given as [borderStroke], with the default button shape. */
fun AppButtonBorder(borderStroke: BorderStroke?): drarador.ButtonShape = drarador.ButtonShape(border = borderStroke)
