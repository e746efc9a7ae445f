/*
 * Loads content into a WebView held in a MutableState once an asynchronous request supplies URL
 * variables. registerWebViewHandler builds a listener that forwards those variables to
 * dispatchUrlLoad. dispatchUrlLoad may append them to the URL, then loads one source: form data
 * first, else a URL, else raw HTML. Each load runs on the main thread and reads webViewRef only
 * then, so a null WebView skips the load.
 */
package com.solvotia.airindia.ui.core.presentation

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.io.y_2
import com.adobe.marketing.mobile.L_2
import com.adobe.marketing.mobile.N_2
import com.solvotia.airindia.ui.core.helper.AnalyticsConstants
import java.net.URLEncoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Executes URL or form loading on the UI thread (Main Dispatcher).
 */
internal fun dispatchUrlLoad(
    initialUrl: String?,
    formData: Map<String, String>?,
    context: Context,
    htmlString: String?,
    webViewRef: MutableState<WebView?>,
    ecid: String?
) {
    // Variables are appended only when both the global ecId and ecid are non-empty and the URL
    // matches one of three patterns; the first match is case-sensitive, and the other two ignore
    // case.
    val url = initialUrl?.let { url ->
        if (AnalyticsConstants.ecId.isNullOrEmpty().not() && ecid.isNullOrEmpty().not() &&
            (url.contains("airline.example") || url.contains(
                "https://uat.checkin-vendor.example/ssci/identification",
                true
            ) || url.contains("https://travel.airline.example/booking/manage-booking/retrieve", true))
        ) {
            val parsed = Uri.parse(url)
            val paramNames = parsed.queryParameterNames
            // ecid is appended as given, with no URL encoding.
            val encodedKvId = ecid
            // A URL that already has a query, such as one ending in ?a=1, gets
            // &ecid&deviceType=Android appended; a URL without a query gets
            // ?ecid&deviceType=Android.
            if (paramNames.size > 0) {
                "$url&$encodedKvId&deviceType=Android"
            } else {
                "$url?$encodedKvId&deviceType=Android"
            }
        } else {
            url
        }
    }

    // Form data takes precedence even when url is null.
    if (formData != null) {
        val withParams = getFormDataWithAdditionalParameters(formData, context)

        MainScope().launch {
            loadFormData(initialUrl = url, formData = withParams, webViewRef = webViewRef)
        }
    } else if (url != null) {
        MainScope().launch {
            webViewRef.value?.loadUrl(url)
        }
    } else if (htmlString != null) {
        MainScope().launch {
            webViewRef.value?.loadDataWithBaseURL(
                null, htmlString, "text/html", "UTF-8", null
            )
        }
    }
}

/**
 * Requests the Adobe URL variables and loads the page once they are delivered.
 */
internal fun registerWebViewHandler(
    initialUrl: String?,
    formData: Map<String, String>?,
    context: Context,
    htmlString: String?,
    webViewRef: MutableState<WebView?>
) {
    val listener: (String?) -> Unit = { urlVariables ->
        dispatchUrlLoad(
            initialUrl,
            formData,
            context,
            htmlString,
            webViewRef,
            urlVariables,
        )
    }
    y_2.a_2.a.f
    val urlVariablesRequest = HashMap<String, Any>()
    urlVariablesRequest["urlvariables"] = true
    // The same listener is passed both directly and wrapped in L_2.
    N_2.a(urlVariablesRequest, listener, L_2(listener))
}
