package feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.typography.AppColors

/** The loading overlay (app.ui2.renderSection); the flag is its first argument. */
@Composable
fun FullScreenLoader(isLoading: Boolean = false) = app.ui2.renderSection(hasAnimationsDisabled = isLoading)

/** One-button error dialog (the UI kit's app.ui2.AlertDialog); its button is outlined in [buttonColor]. */
@Composable
fun ErrorDialog(title: String, message: CharSequence, buttonText: String, onButtonClick: () -> Unit, buttonColor: Color = AppColors.buttonAccent) =
    app.ui2.AlertDialog(
        title = title,
        message = message,
        confirmButtonText = buttonText,
        onConfirmClick = onButtonClick,
        confirmColor = buttonColor,
        onDismissRequest = onButtonClick,
    )
