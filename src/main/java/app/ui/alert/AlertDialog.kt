/*
 * Shows a Material alert dialog while the given ViewState reports visible, fading it in on entry,
 * and routes any dismiss request to onBackPressed.
 */
package app.ui.alert

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.viewstate.ViewState

@Composable
fun AlertDialog(
    presentationStateManager: ViewState,
    onPositiveResponse: () -> Unit,
    onNegativeResponse: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The visible flag is read on each recomposition. The dialog closes on back press but ignores
    // clicks outside it, so back is the only way it reports a dismiss.
    AnimatedVisibility(presentationStateManager.visible, enter = fadeIn()) {
        // Composing any of the button, title or text slots throws.
        AlertDialog(
            onDismissRequest = { onBackPressed() },
            confirmButton = { throw NullPointerException() },
            dismissButton = { throw NullPointerException() },
            title = { throw NullPointerException() },
            text = { throw NullPointerException() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
            ),
        )
    }
}
