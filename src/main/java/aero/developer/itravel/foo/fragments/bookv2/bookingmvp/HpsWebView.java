/*
 * Shows a payment page whose HTML arrives ready-made in the "htmlResponse" extra, with no form
 * built here. The WebViewClient shows the progress bar while a page loads and hides it when
 * loading finishes. After each page finishes, the client passes the page's HTML to the HTMLOUT
 * interface. A load error on the main frame closes the activity with result 19.
 */
package aero.developer.itravel.foo.fragments.bookv2.bookingmvp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.core.common.base.LocaleContextWrapper;
import app.core.common.base.network.ApiClientFactory;
import app.core.common.base.ui.booking.payment.BasePaymentWebActivity;
import app.core.common.base.ui.booking.util.ResourceUtils;
import app.core.common.base.utils.AppUtils;

import com.solvotia.airindia.ui.R;

public class HpsWebView extends BasePaymentWebActivity {
    public ProgressBar progressBar;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Must be called before setContentView, which Android enforces with an exception.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        ResourceUtils.applyStatusBarColor(this, R.color.statusbar_color);
        setContentView(R.layout.payment_web_view);
        //required to show the loading bar when page being processed
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        progressBar = findViewById(R.id.progress_bar_webview);
        progressBar.setVisibility(View.VISIBLE);

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Stays empty when there is no intent or no extras. It becomes null when extras exist but
        // lack "htmlResponse", and the null check below then skips loading.
        String htmlData = "";
        if(getIntent() != null && getIntent().getExtras() !=null)
            htmlData = getIntent().getExtras().getString("htmlResponse");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                HpsWebView.this.progressBar.setVisibility(View.GONE);
                // Sends the loaded document, wrapped in head tags, to processHTML on the HTMLOUT
                // interface registered at the end of onCreate.
                webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                HpsWebView.this.progressBar.setVisibility(View.VISIBLE);
                // Every URL the WebView starts loading, including redirects, is passed to
                // AppUtils.handleLoadingUrl along with this activity.
                AppUtils.handleLoadingUrl(url,HpsWebView.this);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {

                // A load error on the main frame finishes with result 19. No fallback retry is
                // attempted.
                if (req.isForMainFrame()) {
                    setResult(19);
                    closeWebView();
                }
                super.onReceivedError(view, req, rerr);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Whether to proceed after an SSL error is decided by
                // ApiClientFactory.handleSslError.
                ApiClientFactory.handleSslError(HpsWebView.this, handler);
            }
        });
        if (htmlData != null) {
            // Inline HTML loaded with a null base URL, so any relative links in it have no origin
            // to resolve against.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        }

        // Exposes HtmlOutInterface as window.HTMLOUT for the script run in onPageFinished.
        webView.addJavascriptInterface(new HtmlOutInterface(), "HTMLOUT");
        super.onCreate(savedInstanceState);
    }
}
