package app.ui2

import androidx.compose.runtime.Composable

/** [AlertDialog] with a positive and a negative button, each shown when its text is set. */
@Composable
fun renderAlert(
    title: String,
    message: CharSequence,
    negativeText: String? = null,
    negativeAction: (() -> Unit)? = null,
    positiveText: String? = null,
    positiveAction: (() -> Unit)? = null,
) = AlertDialog(
    title = title,
    message = message,
    confirmButtonText = positiveText,
    onConfirmClick = positiveAction,
    dismissButtonText = negativeText,
    onDismissClick = negativeAction,
)
