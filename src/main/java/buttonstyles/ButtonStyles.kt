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

/** The form that takes Material 2 colours: each state's colours are carried over to the Material 3 set. */
@androidx.compose.runtime.Composable
fun ButtonColorStyle(containerColor: androidx.compose.ui.graphics.Color, colors: androidx.compose.material.ButtonColors): drarador.ButtonColorSet =
    drarador.ButtonColorSet(
        containerColor,
        androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = colors.backgroundColor(true).value,
            contentColor = colors.contentColor(true).value,
            disabledContainerColor = colors.backgroundColor(false).value,
            disabledContentColor = colors.contentColor(false).value
        )
    )
