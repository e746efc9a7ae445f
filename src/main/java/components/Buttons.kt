package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import drarador.ButtonColorSet
import drarador.ButtonShape

// The app's button (button.PrimaryButton, the UI kit's app.ui.button2.OutlinedButton) under the
// names and parameter names that callers of this package use.

/** The app's primary button. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier.fillMaxWidth(), enabled: Boolean = true, text: String, onClick: () -> Unit) =
    button.PrimaryButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick)

/** The app's button with [buttonColors] and [buttonShape], enabled by [enable]. */
@Composable
fun AiButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    buttonText: String,
    buttonColors: ButtonColorSet? = null,
    buttonShape: ButtonShape? = null,
    enable: Boolean = true,
    onClickButton: () -> Unit,
) = button.PrimaryButton(modifier = modifier, buttonText = buttonText, buttonColors = buttonColors, border = buttonShape, enabled = enable, onClick = onClickButton)
