/*
 * Sets the window's decor to fit system-window insets; setDecorFitsSystemWindows needs API level
 * 30 or higher.
 */
package com.solvotia.airindia.ui.core.presentation.otp;

import android.view.Window;

public final class WindowUtils {
    public static void enableDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }
}
