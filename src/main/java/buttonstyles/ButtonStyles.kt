package buttonstyles

import androidx.compose.foundation.BorderStroke
import drarador.ButtonColorSet

// The button colour and outline forms under the names that callers of this package use: the UI
// kit's drarador.ButtonColorSet and drarador.ButtonShape.

typealias AIButtonColors = ButtonColorSet

typealias ButtonColorSet = drarador.ButtonColorSet

typealias ButtonColorStyle = drarador.ButtonColorSet

typealias ButtonBorder = drarador.ButtonShape

/** An outline given as [border] or [borderStroke], with the default button shape. */
fun AIButtonBorder(border: BorderStroke? = null, borderStroke: BorderStroke? = null): drarador.ButtonShape =
    drarador.ButtonShape(border = border ?: borderStroke)

/** An outline given as [stroke], with the default button shape. */
fun ButtonBorderStyle(stroke: BorderStroke?): drarador.ButtonShape = drarador.ButtonShape(border = stroke)
