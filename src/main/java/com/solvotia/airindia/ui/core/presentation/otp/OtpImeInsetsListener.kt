/*
 * Writes the soft keyboard's bottom inset, in pixels, into Compose state whenever the window
 * insets change. It returns the insets unconsumed so other handlers still receive them.
 */
package com.solvotia.airindia.ui.core.presentation.otp

import androidx.compose.runtime.MutableIntState
import android.view.View
import android.view.WindowInsets

internal class OtpImeInsetsListener(private val imeHeight: MutableIntState) :
    (View, WindowInsets) -> WindowInsets {
    override fun invoke(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = windowInsets.getInsets(WindowInsets.Type.ime())
        val imeHeightInPx = insets.bottom
        imeHeight.intValue = imeHeightInPx
        return windowInsets
    }

}
