package app.ui.button2

import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton as NButton
import androidx.compose.material3.Text
import drarador.ButtonColorSet as ButtonColors
import drarador.ButtonShape
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.typography.SdkVersionSelector
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues

/**
 * A customizable colored button containing two separate texts.
 *
 * @param modifier               Modifier to be applied to the button
 * @param shape                  defines the shape and the border of this button's container
 * @param textStyle              style of both texts
 * @param colors                 [ButtonColors] holding the text color and the button colors used
 *   in the different states. See [ButtonDefaults.buttonColors].
 * @param enabled                controls the enabled state of the button. When `false`, this
 *   button will not be clickable and will appear disabled to accessibility services.
 * @param textStart              text shown at the start of the button
 * @param textEnd                text shown at the end of the button
 * @param verticalPadding        vertical padding around both texts
 * @param onButtonClick          will be called when the button is clicked
 */
@Composable
fun OutlinedTwoTextButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    shape: ButtonShape = ButtonShape(),
    textStyle: TextStyle = SdkVersionSelector.current.buttonLarge,
    colors: ButtonColors = ButtonColors(
        containerColor = AppColors.surface,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.content,
            contentColor = AppColors.surface,
            disabledContainerColor = AppColors.disabledContent,
            disabledContentColor = AppColors.surface,
        )
    ),
    enabled: Boolean = true,
    textStart: String,
    textEnd: String,
    verticalPadding: Float = 14f,
    onButtonClick: () -> Unit,
) = NButton(
    onClick = onButtonClick,
    enabled = enabled,
    modifier = modifier,
    shape = shape.shape,
    colors = colors.colors,
    border = shape.border,
    contentPadding = PaddingValues(0.dp, 6.dp),
) {
    // The button's content padding is fixed at 0dp horizontal and 6dp vertical, so boxScope-style
    // insets cannot be passed in. This Row spans the full inner width, and SpaceBetween pins
    // textStart to the start edge and textEnd to the end edge, leaving any spare width between
    // them.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The horizontal insets differ: 16dp on this start text and 24dp on the end text. With the
        // default verticalPadding of 14, each text sits 6 + 14 = 20dp from the button's top and
        // bottom edges.
        Text(
            text = textStart,
            color = colors.containerColor,
            style = textStyle,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = verticalPadding.dp)
        )

        // Both texts take their color from colors.containerColor, not from the state colors in
        // colors.colors, so recoloring them means changing that field.
        Text(
            text = textEnd,
            color = colors.containerColor,
            style = textStyle,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = verticalPadding.dp)
        )
    }
}
