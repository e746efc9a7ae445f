package components

import androidx.compose.runtime.Composable

// The alert dialog (dialog.AlertDialog, the UI kit's app.ui2.AlertDialog) under the names and
// parameter names that callers of this package use.

/** One-button dialog: [title], [message], [confirmText] running [onConfirm]. */
@Composable
fun AlertDialog(title: String, message: CharSequence, confirmText: String, onConfirm: () -> Unit) =
    dialog.AlertDialog(title = title, message = message, confirmText = confirmText, onConfirm = onConfirm, onDismiss = onConfirm)

/** One-button dialog: [title], [message], [buttonText] running [onButtonClick]; [onDismiss] on a tap outside. */
@Composable
fun InfoDialog(title: String, message: CharSequence, buttonText: String, onDismiss: () -> Unit, onButtonClick: () -> Unit) =
    dialog.AlertDialog(title = title, message = message, confirmText = buttonText, onConfirm = onButtonClick, onDismissRequest = onDismiss)
