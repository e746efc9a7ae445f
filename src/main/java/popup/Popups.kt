package popup

import androidx.compose.runtime.Composable

/** The loading overlay (app.ui2.renderSection); the flag is its first argument. */
@Composable
fun ProgressLoader(isLoading: Boolean = false) = app.ui2.renderSection(hasAnimationsDisabled = isLoading)

/** The alert dialog (dialog.AlertDialog) with a positive and a negative button. */
@Composable
fun AlertPopup(
    title: String,
    message: CharSequence,
    negativeButtonText: String? = null,
    onNegativeClick: (() -> Unit)? = null,
    positiveButtonText: String? = null,
    onPositiveClick: (() -> Unit)? = null,
) = dialog.AlertDialog(
    title = title,
    message = message,
    negativeButtonText = negativeButtonText,
    onNegativeClick = onNegativeClick,
    positiveButtonText = positiveButtonText,
    onPositiveClick = onPositiveClick,
)
