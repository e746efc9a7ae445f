package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.typography.AppColors
import app.typography.SdkVersionSelector
import drarador.ButtonColorSet
import drarador.ButtonShape

// The filled and outlined buttons that callers name, under their parameter names; all of them are
// the UI kit's app.ui.button2.OutlinedButton: a text centred in a button of the given colours
// (drarador.ButtonColorSet) and outline (drarador.ButtonShape).

/** A primary button: white text on the accent red; grey when disabled. */
@Composable
fun primaryButtonColors(): ButtonColorSet = ButtonColorSet(
    AppColors.buttonContent,
    ButtonDefaults.buttonColors(
        containerColor = AppColors.buttonContainer,
        contentColor = AppColors.buttonContent,
        disabledContainerColor = AppColors.buttonDisabledBackground,
        disabledContentColor = AppColors.buttonDisabledContent,
    ),
)

/** An outlined button: red text on white, outlined in red; grey when disabled. */
@Composable
fun outlinedButtonColors(): ButtonColorSet = ButtonColorSet(
    AppColors.outlinedButtonTextColor,
    ButtonDefaults.buttonColors(
        containerColor = AppColors.outlinedButtonBackground,
        contentColor = AppColors.outlinedButtonTextColor,
        disabledContainerColor = AppColors.outlinedButtonBackground,
        disabledContentColor = AppColors.buttonDisabledContent,
    ),
    AppColors.buttonOutline,
)

/**
 * The app's button. It is enabled when both [enabled] and [isEnabled] are; it shows [text] (or
 * [buttonText], [title]) in [textStyle] (or [typographyAIM]), with [colors] (or [buttonColors]) and
 * [border] (or [buttonBorder]); [cornerRadius], when given, rounds its corners. A click runs
 * [onClick] (or [navigationFunction]).
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String? = null,
    buttonText: String? = null,
    title: String? = null,
    textStyle: TextStyle? = null,
    typographyAIM: TextStyle? = null,
    enabled: Boolean = true,
    isEnabled: Boolean = true,
    colors: ButtonColorSet? = null,
    buttonColors: ButtonColorSet? = null,
    border: ButtonShape? = null,
    buttonBorder: ButtonShape? = null,
    cornerRadius: Dp? = null,
    navigationFunction: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    val outline = border ?: buttonBorder ?: ButtonShape()
    app.ui.button2.OutlinedButton(
        modifier = modifier,
        border = if (cornerRadius != null) ButtonShape(RoundedCornerShape(cornerRadius), outline.border) else outline,
        textStyle = textStyle ?: typographyAIM ?: SdkVersionSelector.factory.current.button,
        colors = colors ?: buttonColors ?: primaryButtonColors(),
        enabled = enabled && isEnabled,
        text = text ?: buttonText ?: title ?: "",
        onClick = { (onClick ?: navigationFunction)?.invoke() },
    )
}

/** [PrimaryButton] whose first arguments are, in order, its modifier, outline, text style and colours. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    border: ButtonShape? = null,
    textStyle: TextStyle? = null,
    colors: ButtonColorSet? = null,
    text: String? = null,
    buttonText: String? = null,
    buttonColors: ButtonColorSet? = null,
    isEnabled: Boolean = true,
    cornerRadius: Dp? = null,
    navigationFunction: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) = PrimaryButton(
    modifier = modifier,
    border = border,
    textStyle = textStyle,
    colors = colors ?: buttonColors,
    text = text ?: buttonText,
    isEnabled = isEnabled,
    cornerRadius = cornerRadius,
    onClick = onClick ?: navigationFunction,
)

/** [PrimaryButton] with [buttonText] in [typographyAIM]. */
@Composable
fun AIButtonThree(
    modifier: Modifier = Modifier.fillMaxWidth(),
    typographyAIM: TextStyle? = null,
    isEnabled: Boolean = true,
    buttonText: String,
    onClick: () -> Unit,
) = PrimaryButton(modifier = modifier, buttonText = buttonText, typographyAIM = typographyAIM, isEnabled = isEnabled, onClick = onClick)

/** [PrimaryButton] with [colors], [border] and [textStyle]. */
@Composable
fun AIButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    buttonBorder: ButtonShape? = null,
    textStyle: TextStyle? = null,
    colors: ButtonColorSet? = null,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit,
) = PrimaryButton(modifier = modifier, text = text, textStyle = textStyle, enabled = enabled, colors = colors, buttonBorder = buttonBorder, onClick = onClick)

/** [PrimaryButton] with [colors], [border] and [textStyle]. */
@Composable
fun AILoyaltyButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    colors: ButtonColorSet? = null,
    text: String,
    border: ButtonShape? = null,
    textStyle: TextStyle? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = PrimaryButton(modifier = modifier, text = text, textStyle = textStyle, enabled = enabled, colors = colors, border = border, onClick = onClick)

/** [PrimaryButton] labelled [title]. */
@Composable
fun Buttons(modifier: Modifier = Modifier.fillMaxWidth(), enabled: Boolean = true, title: String, onClick: () -> Unit) =
    PrimaryButton(modifier = modifier, title = title, enabled = enabled, onClick = onClick)

/** [PrimaryButton] that submits a form. */
@Composable
fun submitButton(modifier: Modifier = Modifier.fillMaxWidth(), enabled: Boolean = true, text: String, onClick: () -> Unit) =
    PrimaryButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick)

/** An outlined [PrimaryButton]: red text on white, outlined in red. */
@Composable
fun AIOutlinedButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true,
    isEnabled: Boolean = true,
    text: String,
    onClick: () -> Unit,
) = PrimaryButton(
    modifier = modifier,
    text = text,
    enabled = enabled && isEnabled,
    colors = outlinedButtonColors(),
    border = ButtonShape(border = BorderStroke(1.dp, AppColors.buttonOutline)),
    onClick = onClick,
)

/** An outlined [PrimaryButton] of the loyalty screens. */
@Composable
fun AILoyaltyOutlinedButton(modifier: Modifier = Modifier.fillMaxWidth(), text: String, onClick: () -> Unit) =
    AIOutlinedButton(modifier = modifier, text = text, onClick = onClick)

/** An outlined [PrimaryButton] that follows [isEnabled]. */
@Composable
fun ButtonOutlined(text: String, isEnabled: Boolean = true, modifier: Modifier = Modifier.fillMaxWidth(), onClick: () -> Unit) =
    AIOutlinedButton(modifier = modifier, text = text, isEnabled = isEnabled, onClick = onClick)
