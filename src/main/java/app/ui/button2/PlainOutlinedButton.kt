/*
 * Draws a Material 3 outlined button with a centred text label and leaves all size and spacing to
 * the caller. The default color set passes the outlined colors in the order container, content,
 * disabled container, disabled content. Because the content color and the disabled content color
 * are the same, only the container changes when the button is disabled.
 */
package app.ui.button2

import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import drarador.ButtonColorSet as ButtonColors
import drarador.ButtonShape
import app.typography.AppColors
import app.typography.LocalAppTypography

/**
 * This matches paddedOutlinedButton except that the default modifier adds no padding or size. The
 * text style defaults to plainButtonText from LocalAppTypography.
 */
@Composable
 fun plainOutlinedButton(
    modifier: Modifier = Modifier,
    borderStroke: ButtonShape = ButtonShape(),
    textStyle: TextStyle = LocalAppTypography.current.plainButtonText,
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

    // Shape and border are both read from borderStroke, so one ButtonShape value decides the
    // outline. The label's explicit textColor wins over the content colors in buttonColors whether
    // or not isEnabled is true.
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
                style = textStyle,
            )
        }
    )
}
