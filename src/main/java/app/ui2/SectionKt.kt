package app.ui2

import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.lottie.LottieMessage
import androidx.compose.runtime.Composable

@Composable
/**
 * Shows the message given by [messageResId] inside an overlay
 * @param hasAnimationsDisabled flag passed on to the message
 * @param messageResId the resource identifier of the message to display
 * @param action called from the overlay's callback; does nothing by default
 */
public fun renderSection(
    hasAnimationsDisabled: Boolean = false,
    messageResId: Int = 2131820583,
    action: () -> Unit = EmptyActionHolder
) {
    // action is read inside the lambda, so it runs only when the overlay calls back, never during
    // composition.
    Dialog({ action() }, DialogProperties(dismissOnBackPress = true)) { LottieMessage(messageResId, hasAnimationsDisabled) }
}
