package app.ui.button2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.typography.SdkVersionSelector
import button.outlinedButtonColors
import button.primaryButtonColors
import drarador.ButtonShape

// Buttons under the names that callers of this package use; each one is this package's
// OutlinedButton in the primary or the outlined colours.

/** A primary button showing [text] in [textStyle]. */
@Composable
fun TextIconButton(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    textStyle: TextStyle = SdkVersionSelector.factory.current.button,
    onClick: () -> Unit,
) = OutlinedButton(modifier = modifier, textStyle = textStyle, colors = primaryButtonColors(), text = text, onClick = onClick)

/** A fully rounded primary button, enabled while [isActive]. */
@Composable
fun LargeRoundedButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    isActive: Boolean = true,
    buttonText: String,
    onClick: () -> Unit,
) = OutlinedButton(
    modifier = modifier,
    border = ButtonShape(RoundedCornerShape(percent = 50), null),
    colors = primaryButtonColors(),
    enabled = isActive,
    text = buttonText,
    onClick = onClick,
)

/** A tab button: filled when [isSelected], outlined otherwise. */
@Composable
fun TitledButtonBar(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) = OutlinedButton(
    modifier = modifier,
    colors = if (isSelected) primaryButtonColors() else outlinedButtonColors(),
    text = title,
    boxScope = contentPadding,
    onClick = onClick,
)
