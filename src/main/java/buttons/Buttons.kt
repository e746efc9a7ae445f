package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import button.PrimaryButton as AppPrimaryButton
import drarador.ButtonColorSet
import drarador.ButtonShape

// The app's button (button.PrimaryButton, the UI kit's app.ui.button2.OutlinedButton) under the
// names and parameter names that callers of this package use.

/** The app's button with [buttonColors] and [buttonBorder]. */
@Composable
fun AIButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    textStyle: TextStyle? = null,
    buttonColors: ButtonColorSet? = null,
    buttonBorder: ButtonShape? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = AppPrimaryButton(modifier = modifier, text = text, textStyle = textStyle, buttonColors = buttonColors, buttonBorder = buttonBorder, enabled = enabled, onClick = onClick)

/** The app's button with corners rounded by [cornerRadius]. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    textStyle: TextStyle? = null,
    isEnabled: Boolean = true,
    cornerRadius: Dp? = null,
    onClick: () -> Unit,
) = AppPrimaryButton(modifier = modifier, text = text, textStyle = textStyle, isEnabled = isEnabled, cornerRadius = cornerRadius, onClick = onClick)

/** The app's primary button. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier.fillMaxWidth(), enabled: Boolean = true, text: String, onClick: () -> Unit) =
    AppPrimaryButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick)

/** The app's button with [colors] and the outline [borderStroke]. */
@Composable
fun ButtonLabel(
    buttonModifier: Modifier = Modifier.fillMaxWidth(),
    borderStroke: ButtonShape? = null,
    colors: ButtonColorSet? = null,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit,
) = AppPrimaryButton(modifier = buttonModifier, text = text, colors = colors, border = borderStroke, enabled = enabled, onClick = onClick)
