/*
 * A Runnable that tears down a holder's WebView. It stops loading, removes the JavaScript
 * interface, and turns off debugging and JavaScript. It deletes two databases and clears history,
 * cache, form data, SSL preferences, focus, child views and animation. It then schedules destroy
 * on the holder's handler 50 ms later, which also nulls the reference.
 */
package app.monitor;

import android.webkit.WebView;

public final class WebViewCleaner implements Runnable {
    public static String jsInterfaceName;
    public static String blankPageUrl;
    public static String databaseNameA;
    public static String databaseNameB;
    public final WebViewHolder owner;

    static {
        WebViewCleaner.initStrings();
    }

    public WebViewCleaner(final WebViewHolder owner) {
        this.owner = owner;
    }

    public static void initStrings() {
        WebViewCleaner.jsInterfaceName = MotionAnalyzer.decrypt("");
        WebViewCleaner.blankPageUrl = MotionAnalyzer.decrypt("");
        WebViewCleaner.databaseNameA = MotionAnalyzer.decrypt("");
        WebViewCleaner.databaseNameB = MotionAnalyzer.decrypt("");
    }

    @Override
    public final void run() {
        final WebViewHolder owner = this.owner;
        // After the delayed destroy has nulled the field, a later run does nothing.
        if (owner.webView != null) {
            owner.webView.stopLoading();
            owner.webView.removeJavascriptInterface(WebViewCleaner.jsInterfaceName);
            owner.webView.loadUrl(WebViewCleaner.blankPageUrl);
            // This static call turns off content debugging for every WebView in the process, not
            // only this one.
            WebView.setWebContentsDebuggingEnabled(false);
            owner.webView.getSettings().setJavaScriptEnabled(false);
            owner.context.deleteDatabase(WebViewCleaner.databaseNameA);
            owner.context.deleteDatabase(WebViewCleaner.databaseNameB);
            owner.webView.clearHistory();
            // Passing true also deletes cached files on disk, not only the in-memory cache.
            owner.webView.clearCache(true);
            owner.webView.setWebViewClient(null);
            owner.webView.setWebChromeClient(null);
            owner.webView.loadUrl(WebViewCleaner.blankPageUrl);
            owner.webView.clearFormData();
            owner.webView.clearSslPreferences();
            owner.webView.clearFocus();
            owner.webView.clearView();
            owner.webView.removeAllViewsInLayout();
            owner.webView.removeAllViews();
            owner.webView.clearAnimation();
            // Destroy runs 50 ms later on the holder's handler instead of right away. The runnable
            // reads owner.webView when it fires, so the field must still be non-null at that
            // moment.
            owner.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    owner.webView.destroy();
                    owner.webView = null;
                }
            }, 50L);
        }
    }
}
