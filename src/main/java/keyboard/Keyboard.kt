package keyboard

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** The UI kit's keyboard listener: [onKeyboardVisibilityChanged] learns when the keyboard shows or hides. */
@Composable
fun KeyboardVisibilityEffect(onKeyboardVisibilityChanged: (Boolean) -> Unit) = app.ui.KeyboardVisibilityEffect(onKeyboardVisibilityChanged)

/** Runs [onBack] instead of the default back action while shown. */
@Composable
fun BackPressHandlerForWebView(onBack: () -> Unit) = BackHandler(onBack = onBack)
