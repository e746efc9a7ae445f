/*
 * On every global layout pass, reads the root window insets and reports whether the IME is
 * visible.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class KeyboardVisibilityListener(
    val view: View,
    val onVisibilityChanged: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(view)
        // Missing insets count as hidden, and the callback fires on each pass even when nothing
        // changed.
        val isImeVisible = rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        onVisibilityChanged(isImeVisible)
    }
}
