/*
 * Draws a Material 2 outlined button with a caller-chosen shape, a 1 dp border in borderColor and
 * a label in buttonTextColor.
 */
package app.ui.button2

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.typography.LocalAppTypography
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.BorderStroke

/**
 * Unlike the other outlined buttons, this one has no enabled flag and no text style parameter. The
 * label style always comes from LocalAppTypography.
 */
@Composable
 fun shapedOutlinedButton(
    modifier: Modifier = Modifier,
    buttonLabel: String,
    buttonShape: Shape,
    onButtonClick: () -> Unit,
    buttonTextColor: Color,
    borderColor: Color,
) {
    // Here outlinedButtonColors takes the background color and then the content color, so the
    // content color is transparent. The label still shows because its color is set directly. The
    // button stays enabled because OutlinedButton's enabled flag defaults to true.
    OutlinedButton(
        onClick = { onButtonClick() },
        modifier = modifier,
        shape = buttonShape,
        border = BorderStroke(
            1.dp, borderColor
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            AppColors.outlinedButtonBackground,
            Color.Transparent,
        ),
        content = {
            Text(
                text = buttonLabel,
                color = buttonTextColor,
                style = LocalAppTypography.current.outlinedButtonLabel
            )
        }
    )
}
