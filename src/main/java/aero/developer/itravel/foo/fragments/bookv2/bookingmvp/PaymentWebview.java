/*
 * Sends a POST request from the "postResponse" extra to its post URL in a WebView and records the
 * order number taken from its transaction reference. The WebViewClient shows a progress bar while
 * pages load and calls lunch() in each page that finishes. A load error on the main frame closes
 * the activity with result 19. Unlike the other payment screens, this one does not send page HTML
 * to HTMLOUT from onPageFinished, although it still registers that interface.
 */
package aero.developer.itravel.foo.fragments.bookv2.bookingmvp;

import aero.developer.itravel.foo.objects.booking.WorldLineResponse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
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

import org.apache.http.util.EncodingUtils;

public class PaymentWebview extends BasePaymentWebActivity {

    public ProgressBar progressBar;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        // setStatusBarColor only exists from API 21, so older devices keep the default status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.statusbar_color));
        }
        setContentView(R.layout.payment_web_view);
        //required to show the loading bar when page being processed
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        progressBar = findViewById(R.id.progress_bar_webview);
        progressBar.setVisibility(View.VISIBLE);

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // May be null, and then no order number is set and nothing is loaded.
        WorldLineResponse postResponse = (WorldLineResponse) getIntent().getSerializableExtra("postResponse");
        if (postResponse != null) {
            try {
                String orderNo = postResponse.getTxnrefno();
                // The order number is the part after the dash, so "X-4821" gives "4821". A null
                // reference or one without a dash throws, and the catch leaves it unset.
                orderNo = orderNo.split("-")[1];
                ApiClientFactory.setOrderNumber(orderNo);
            } catch (Exception e) {
                // malformed reference: the order number stays unset
            }
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Called on every finished page. It has an effect only in pages that define a
                // lunch() function.
                webView.loadUrl("javascript:lunch()");
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                // Each URL the WebView starts loading is passed to AppUtils.handleLoadingUrl along
                // with this activity.
                AppUtils.handleLoadingUrl(url,PaymentWebview.this);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Errors on sub-resources such as images or frames are ignored, and only a
                // main-frame failure closes the screen.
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
                ApiClientFactory.handleSslError(PaymentWebview.this, handler);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // The query parameter string becomes the request body of a POST to getPostUrl.
        if (postResponse != null)
            webView.postUrl(postResponse.getPostUrl(), EncodingUtils.getBytes(postResponse.getQueryParams(), "BASE64"));
        webView.addJavascriptInterface(new HtmlOutInterface(), "HTMLOUT");
        super.onCreate(savedInstanceState);
    }
}
