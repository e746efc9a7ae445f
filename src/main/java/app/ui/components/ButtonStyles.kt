package app.ui.components

import androidx.compose.ui.graphics.Color
import drarador.ButtonColorSet

// The button colour and outline forms under this package's names: the UI kit's
// drarador.ButtonColorSet and drarador.ButtonShape.

typealias ButtonShape = drarador.ButtonShape

/** Text colour [buttonTextColor] over the Material [buttonBgColor], outlined in [borderColor] when given. */
fun ButtonColors(
    buttonTextColor: Color,
    buttonBgColor: androidx.compose.material3.ButtonColors,
    borderColor: Color? = null,
): ButtonColorSet = ButtonColorSet(buttonTextColor, buttonBgColor, borderColor)
