/*
 * Hides the soft keyboard by asking the input method service to close it for the given view's
 * window; a null view does nothing.
 */
package com.solvotia.airindia.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Helper {
    public static void hideKeyboard(Context ctx, View view) {
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null)
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
