package app.ui.button.style

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import drarador.ButtonColorSet

// The button colour and outline forms under this package's names: the UI kit's
// drarador.ButtonColorSet and drarador.ButtonShape.

typealias ButtonColorStyle = ButtonColorSet

typealias ButtonBorderStyle = drarador.ButtonShape

typealias ButtonBorderConfig = drarador.ButtonShape

/** Text colour [textColor] over the Material [colors]. */
fun ButtonColorConfig(textColor: Color, colors: ButtonColors): ButtonColorSet = ButtonColorSet(textColor, colors)
