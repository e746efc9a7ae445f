package app.ui.dialog

import androidx.compose.runtime.Composable

// The alert dialog (dialog.AlertDialog, the UI kit's app.ui2.AlertDialog) under the names and
// parameter names that callers of this package use.

/** One-button dialog: [title], [message], [confirmText] running [onConfirm]; [onDismiss] on a tap outside. */
@Composable
fun AlertDialog(title: String, message: CharSequence, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    dialog.AlertDialog(title = title, message = message, confirmText = confirmText, onConfirm = onConfirm, onDismissRequest = onDismiss)

/** Error dialog: [title], [message], a positive and a negative button, each shown when its text is set. */
@Composable
fun errorAlert(
    title: String,
    message: CharSequence,
    negativeBtn: String? = null,
    onNegativeClick: (() -> Unit)? = null,
    positiveBtn: String? = null,
    onPositiveClick: (() -> Unit)? = null,
) = dialog.AlertDialog(
    title = title,
    message = message,
    negativeButtonText = negativeBtn,
    onNegativeClick = onNegativeClick,
    positiveButtonText = positiveBtn,
    onPositiveClick = onPositiveClick,
)
