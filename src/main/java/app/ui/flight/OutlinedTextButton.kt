/*
 * Wraps Material3's OutlinedButton with app defaults for width, shape, typography and colors, and
 * shows an optional drawable before the text. The shape argument supplies both the outline shape
 * and its border. The color set supplies the container colors, the text color and an optional icon
 * tint.
 */
package app.ui.flight

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.ui.buttons.ButtonColorSet
import app.ui.buttons.ButtonShape
import com.solvotia.airindia.ui.ui.theme.AITypography

/**
 * Every parameter except text and onButtonClick has a default. The default color set is rebuilt on
 * each call and passes null as its third argument.
 */
@Composable
fun outlinedButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    shape: ButtonShape = ButtonShape(),
    textStyle: TextStyle = AITypography.current.buttonLarge,
    colors: ButtonColorSet = ButtonColorSet(
        AppColors.outlinedButtonTextColor,
        ButtonDefaults.outlinedButtonColors(
            containerColor = AppColors.primaryColor,
            contentColor = AppColors.outlinedButtonTextColor,
            disabledContainerColor = AppColors.disabledBackgroundColor,
            disabledContentColor = AppColors.outlinedButtonTextColor
        ),
        null
    ),
    enabled: Boolean = true,
    text: String,
    onButtonClick: () -> Unit,
    @DrawableRes icon: Int? = null,
) {

    // The enabled flag switches the container to its disabled entries. The text below takes its
    // color directly from colors.textColor, so the text color does not follow the enabled state.
    OutlinedButton(
        onClick = onButtonClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape.shape,
        colors = colors.buttonColors,
        border = shape.border
    ) {
        // With no icon id, only the text is drawn. A null iconColor leaves the drawable in its own
        // colors; otherwise the drawable is tinted with that color.
        icon?.let {
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier,
                contentScale = ContentScale.Fit,
                colorFilter = colors.iconColor?.let { ColorFilter.tint(it) },
            )
        }
        // The 8dp start padding separates the text from the icon, and it stays even when no icon
        // is shown.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 8.dp,
                top = 12.dp,
                bottom = 12.dp
            ),
            color = colors.textColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
