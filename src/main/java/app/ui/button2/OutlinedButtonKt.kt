package app.ui.button2

import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton as NButton
import androidx.compose.ui.text.style.TextAlign
import drarador.ButtonColorSet as ButtonColors
import drarador.ButtonShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.typography.SdkVersionSelector
import text.render.StyledText
import text.render.TextDecorationHelper
import androidx.compose.foundation.layout.PaddingValues

/**
 * A customizable colored button containing text.
 *
 * @param modifier               Modifier to be applied to the button
 * @param border                 defines the shape and the border of this button's container
 * @param textStyle              style of the button text
 * @param colors                 [ButtonColors] holding the text color and the button colors used
 *   in the different states. See [ButtonDefaults.buttonColors].
 * @param enabled                controls the enabled state of the button. When `false`, this
 *   button will not be clickable and will appear disabled to accessibility services.
 * @param text                   text shown centered in the button
 * @param verticalPadding        vertical padding around the text
 * @param textDecoration         is the [TextDecorationHelper] applied to the text
 * @param boxScope               padding between the button's container and its content
 * @param onClick                will be called when the button is clicked
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier.fillMaxWidth().padding(24.dp),
    border: ButtonShape = ButtonShape(),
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
    text: String,
    verticalPadding: Float = 14f,
    textDecoration: TextDecorationHelper = TextDecorationHelper.None,
    boxScope: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
) = NButton(
    onClick = onClick,
    enabled = enabled,
    modifier = modifier,
    shape = border.shape,
    colors = colors.colors,
    border = border.border,
    contentPadding = boxScope,
) {
    // Text color comes from colors.containerColor, not from the enabled and disabled colors in
    // colors.colors, so recoloring the text means changing that field. verticalPadding is read as
    // dp and is added on top of the boxScope padding. With the defaults, the text sits 14dp plus
    // the vertical inset of ButtonDefaults.ContentPadding from the top and bottom edges.
    // decoration and textStyle pass straight through to StyledText.
    StyledText(
        value = text,
        modifier = Modifier.padding(vertical = verticalPadding.dp),
        color = colors.containerColor,
        textAlign = TextAlign.Center,
        textDecorationHelper = textDecoration,
        textStyle = textStyle,
    )
}
