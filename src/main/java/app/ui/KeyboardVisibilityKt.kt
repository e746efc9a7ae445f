/*
 * Attaches a KeyboardVisibilityListener to the current view's layout passes so the callback learns
 * whether the keyboard is shown.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

@Composable
fun KeyboardVisibilityEffect(
    onKeyboardVisibilityChanged: (Boolean) -> Unit
) {
    val view = LocalView.current
    // Keyed on the view, so the listener is removed on dispose or when the view changes, but a new
    // callback alone does not re-register.
    DisposableEffect(view) {
        val listener = KeyboardVisibilityListener(view, onKeyboardVisibilityChanged)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
