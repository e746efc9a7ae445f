/*
 * Loads a generated form-submitting HTML page into the WebView held in the given state.
 */
package com.solvotia.airindia.ui.core.presentation

import androidx.compose.runtime.State

import android.webkit.WebView

import com.solvotia.airindia.ui.core.helper.WebViewUtils

internal suspend fun submitFormData(
    urlVariable: String,
    formDataWithAdditionalParams: Map<String, String>,
    webView: State<WebView?>
) {
    // If the state holds null, nothing loads. The page goes in with a null base and history URL,
    // encoded as UTF-8 text/html.
    webView.value?.loadDataWithBaseURL(
        null, WebViewUtils.buildSubmitFormScript(
            url = urlVariable,
            formData = formDataWithAdditionalParams
        ), "text/html", "UTF-8", null
    )
}
