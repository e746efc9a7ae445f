/*
 * When the keyboard-visibility effect leaves composition, this removes its global layout listener
 * from the view's tree observer, which stops further updates to the keyboard state.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.DisposableEffectResult
import android.view.View
import android.view.ViewTreeObserver

class OtpKeyboardLayoutDisposable(
    private val view: View,
    private val globalListener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
    }
}
