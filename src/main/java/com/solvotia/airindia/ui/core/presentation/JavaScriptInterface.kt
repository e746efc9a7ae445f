package com.solvotia.airindia.ui.core.presentation

import android.webkit.JavascriptInterface

/**
 * A JavaScript interface class that bridges communication between WebView JavaScript and native Kotlin code.
 *
 * This class provides a set of JavaScript-callable methods that can be invoked from web content
 * running in a WebView. It handles various payment and trip events by forwarding them to
 * the [handleEvent] callback.
 *
 * All methods are annotated with [@JavascriptInterface] to make them accessible from JavaScript.
 *
 * @property handleEvent Callback that receives the event identifier or data passed from the web interface.
 */
class JavaScriptInterface(val handleEvent: (String?) -> Unit) {

    /**
     * WebView calls these methods on a background thread rather than the main thread, so
     * handleEvent must move UI work to the main thread itself.
     */
    @JavascriptInterface
    fun billDeskStatus(event: String) {
        handleEvent(event)
    }

    @JavascriptInterface
    fun onWindowEvent(event: String?) {
        handleEvent(event)
    }

    @JavascriptInterface
    fun sendPaymentStatus(data: String) {
        // The match is exact and case-sensitive. Any other value, such as "success", is reported
        // as a cancelled payment.
        if (data == "Success") {
            handleEvent("Success_payment_action_from_qr")
        } else {
            handleEvent("CANCEL_PAYMENT_ACTION")
        }
    }

    @JavascriptInterface
    fun sendTripData(data: String) {
        handleEvent(data)
    }
}
