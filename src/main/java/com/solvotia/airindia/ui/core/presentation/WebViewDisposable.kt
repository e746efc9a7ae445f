/*
 * A Compose disposal result that clears the held WebView's cache, disk files included, and then
 * destroys it. Clearing comes first because a destroyed WebView should not be used. A null WebView
 * skips both calls.
 */
package com.solvotia.airindia.ui.core.presentation

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class WebViewDisposable(
    private val webViewState: MutableState<WebView?>,
) : DisposableEffectResult {
    override fun dispose() {
        webViewState.value?.clearCache(true)
        webViewState.value?.destroy()
    }
}
