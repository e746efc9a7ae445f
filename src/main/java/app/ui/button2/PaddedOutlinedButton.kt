/*
 * Draws a Material 3 outlined button with a centred text label and defaults for a fixed size, the
 * app's button colors and its typography. One ButtonShape value supplies both the outline shape
 * and the border. The color set supplies the container colors and, separately, the label color.
 */
package app.ui.button2

import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import drarador.ButtonColorSet as ButtonColors
import drarador.ButtonShape
import app.typography.AppColors
import app.typography.LocalAppTypography

/**
 * The default modifier applies only when the caller passes none, so any modifier given drops the
 * padding and size. Padding comes before size, so the button is 135 by 40 dp and takes 175 dp of
 * row width (16 + 135 + 24).
 */
@Composable
 fun paddedOutlinedButton (
    modifier: Modifier = Modifier
        .padding(start = 16.dp, end = 24.dp)
        .height(40.dp)
        .width(135.dp),
    borderStroke: ButtonShape = ButtonShape(),
    textStyle: TextStyle = LocalAppTypography.current.paddedButtonText,
    colors: ButtonColors = ButtonColors(
        AppColors.buttonText,
        ButtonDefaults.outlinedButtonColors(
            AppColors.buttonBackground,
            AppColors.buttonText,
            AppColors.buttonDisabledBackground,
            AppColors.buttonText,
        ),
    ),
    isEnabled: Boolean = true,
    text: String,
    onButtonClick: () -> Unit,
    ) {

    // The label gets an explicit color, so it always shows colors.textColor, enabled or not,
    // instead of the content color held in colors.buttonColors.
    OutlinedButton(
        onClick = onButtonClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = borderStroke.shape,
        colors = colors.buttonColors,
        border = borderStroke.border,
        content = {
            Text(
                text = text,
                color = colors.textColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    )
}
