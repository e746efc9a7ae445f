/*
 * Installs a global layout listener that runs after each layout and compares the window's visible
 * frame with the root view height to decide whether the keyboard is shown. It then writes a
 * visibility flag and an offset into Compose state. The returned disposable removes the same
 * listener, so this should be used as a DisposableEffect body.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectScope

internal class OtpKeyboardVisibilityEffect(
    private val view: View,
    private val keyboardOverlayCompensation: MutableIntState,
    private val isKeyboardVisible: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val rootViewHeight = view.rootView.height
            val visibleHeight = rect.bottom
            val keyboardHeight = rootViewHeight - visibleHeight
            // For example, a root height of 2000 px with a visible bottom of 1200 gives 800 px,
            // which is above the 300 px threshold, so compensation becomes 600 px. A bottom of
            // 1900 gives 100 px and resets both values.
            val isKeyboardShown = keyboardHeight > rootViewHeight * 0.15
            if (isKeyboardShown) {
                keyboardOverlayCompensation.intValue =
                    (rootViewHeight * 0.3).toInt()
                isKeyboardVisible.value = true
            } else {
                keyboardOverlayCompensation.intValue = 0
                isKeyboardVisible.value = false
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        return OtpKeyboardLayoutDisposable(view, globalLayoutListener)
    }


}
