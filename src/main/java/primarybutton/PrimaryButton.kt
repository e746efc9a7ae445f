package primarybutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's primary button (button.PrimaryButton). */
@Composable
fun PrimaryButton(modifier: Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) =
    button.PrimaryButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick)
