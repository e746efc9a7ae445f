/*
 * Routes a WebView's navigation and reports its load state to the host through callbacks. Links
 * for phone calls, WhatsApp, the Play Store, PDFs and UPI payments are handed to other apps, and
 * everything else is loaded in the same WebView. Page start, page finish and every intercepted URL
 * each call sendConsentToWebView first. Page start also calls addEventListeners, and submitForm
 * runs on a page finish only while formSubmitted is false.
 */
package com.solvotia.airindia.ui.core.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.openPdfViewer
import com.solvotia.airindia.ui.core.helper.openWhatsAppIntent
import android.app.Activity

class WebClient(
    private var formSubmitted: Boolean = false,
    private var context: Context,
    private val startTelephoneActivity: (url: String) -> Unit,
    private val webClientCallback: (state: WebClientState) -> Unit,
    private val webClientErrorCallback: (errorCode: Int?) -> Unit,
    private val onBackPressed: () -> Unit

) : WebViewClient() {
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only failures of the main document reach the host, so a broken sub-resource such as an
        // image does not report an error for the whole page.
        if (request?.isForMainFrame == true) {
            webClientErrorCallback(error?.errorCode)
        }
    }

    override fun onPageFinished(webView: WebView, url: String) {
        sendConsentToWebView(webView, context)
        // After the first finished page sets the flag, later page finishes skip submitForm for the
        // rest of this client's life.
        if (!formSubmitted) {
            submitForm(context, webView)
            formSubmitted = true
        }
        // Check if the page has finished loading and the progress is 100%
        if (webView.progress == 100 && URLUtil.isValidUrl(url)) {
            webClientCallback(WebClientState.LOADING_FINISHED)
        }

    }


    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        sendConsentToWebView(webView, context)

        // Retrieve the URL from the request
        val url = request.url.toString()
        when {
            url.startsWith("tel:") -> {
                startTelephoneActivity(url)
                return true
            }

            url.startsWith("whatsapp://send/") -> {
                try {
                    // A context that is not an Activity makes this cast throw, and the catch just
                    // prints it, but the URL is still consumed.
                    openWhatsAppIntent(context as Activity, url)

                } catch (exception: Exception) {
                    exception.printStackTrace()

                }
                return true
            }

            url.startsWith("https://play.google.com/store/apps") -> {
                val params = AIUtils.getQueryPramsFromUrl(url)
                MapUtils.getId(params)?.let { packageName ->
                    AIUtils.openPlayStoreIntent(context, packageName)
                }
                // The host's back action runs even when no package id was found in the query.
                onBackPressed()
                return true
            }

            url.endsWith(".pdf") -> {
                try {
                    openPdfViewer(context as Activity, url)

                } catch (exception: Exception) {
                    exception.printStackTrace()

                }
                return true
            }

            url.startsWith("upi://pay") -> {
                try {
                    val upiIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // Clearing these leaves only the intent's action and data for the system to
                    // match against installed apps.
                    upiIntent.component = null
                    upiIntent.selector = null
                    // A null result means no installed app accepts this payment intent.
                    if (context.packageManager?.resolveActivity(
                            upiIntent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        ) != null
                    ) {
                        context.startActivity(upiIntent)
                    } else {
                        webView.stopLoading()
                        Toast.makeText(
                            context,
                            context.getString(R.string.txt_no_upi_app_found),
                            Toast.LENGTH_SHORT
                        ).show()

                        return true
                    }
                } catch (e: Exception) {
                    webView.stopLoading()
                    Toast.makeText(
                        context,
                        R.string.txt_error_processing_request,
                        Toast.LENGTH_SHORT
                    ).show()
                    return true
                }
            }

            else -> {
                // For other URLs, it will continue loading the page in the WebView
                webView.loadUrl(url)
            }
        }

        // Every path returns true, so the WebView never loads anything on its own. The explicit
        // loadUrl in the else branch is what keeps ordinary links inside it.
        return true
    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        view?.let { sendConsentToWebView(it, context) }
        webClientCallback(WebClientState.LOADING)
        addEventListeners(context, view)
    }

    /**
     * These are the two load states sent to webClientCallback: LOADING on every page start,
     * LOADING_FINISHED on a complete finish.
     */
    enum class WebClientState {
        LOADING,
        LOADING_FINISHED
    }
}
