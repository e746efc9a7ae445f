/*
 * Callback that forwards a string message to WebViewKt$WebView$5$1$2$3.dispatchUrlLoad. The call
 * also passes the URL, headers, context, session id and navigator state captured at construction.
 */
package com.solvotia.airindia.ui.core.presentation;

import androidx.compose.runtime.State;

import android.content.Context;

import java.util.Map;

public final class WebViewMessageHandler implements com.adobe.marketing.mobile.a_2 {
    public final String url;
    public final Map headers;
    public final Context context;
    public final String sessionId;
    public final State navigator;

    public WebViewMessageHandler(String url, Map headers, Context context, String sessionId, State navigator) {
        this.url = url;
        this.headers = headers;
        this.context = context;
        this.sessionId = sessionId;
        this.navigator = navigator;
    }

    @Override
    public final void call(Object message) {
        // A non-null message that is not a String throws ClassCastException here.
        String str = (String) message;
        WebViewKt$WebView$5$1$2$3.dispatchUrlLoad(url, headers, context, sessionId, navigator, str);
    }
}
