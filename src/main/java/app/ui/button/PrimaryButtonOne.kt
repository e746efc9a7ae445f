package app.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import drarador.ButtonColorSet
import drarador.ButtonShape

/** The app's button (button.PrimaryButton) with [buttonColors] and [buttonBorder], following [isEnabled]. */
@Composable
fun PrimaryButtonOne(
    text: String,
    isEnabled: Boolean = true,
    buttonBorder: ButtonShape? = null,
    buttonColors: ButtonColorSet? = null,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onClick: () -> Unit,
) = button.PrimaryButton(modifier = modifier, text = text, isEnabled = isEnabled, buttonBorder = buttonBorder, buttonColors = buttonColors, onClick = onClick)
