package com.solvotia.airindia.ui.core.helper

import android.util.Log

/** The app's log lines, under the caller's tag; page names go under "PageName". */
object Logger {
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun information(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logPageName(pageName: String) {
        Log.i("PageName", pageName)
    }
}
