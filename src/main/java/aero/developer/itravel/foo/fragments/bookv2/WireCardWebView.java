/*
 * Runs the card payment page in a WebView. It posts the card details from the static
 * creditCardInfo, together with the auth data from the intent, to the auth's post URL, and turns
 * page events into an activity result. A URL containing "code=" finishes with result 2 and the
 * extracted code; a main-frame load error finishes with result 19. SSL errors are handed to
 * ApiClientFactory. The static card info is cleared in onDestroy.
 */
package aero.developer.itravel.foo.fragments.bookv2;

import aero.developer.itravel.foo.objects.CreditCardPaymentInfo;
import aero.developer.itravel.foo.objects.WirecardPrepareAuthRS;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import c.a.a.a.LocaleHelper;
import c.a.a.a.h1.b0.c.BaseWebViewActivity;
import c.a.a.a.h1.b0.f.ResourceUtils;
import c.a.a.a.m1.ApiClientFactory;
import c.a.a.a.r1.AppUtils;

import com.solvotia.airindia.ui.R;

import org.apache.http.util.EncodingUtils;

public class WireCardWebView extends BaseWebViewActivity {
    /**
     * Must be set by the caller before this screen is created, because onCreate posts only when
     * both it and the post URL are present.
     */
    public static CreditCardPaymentInfo creditCardInfo;
    public String queryParams;
    public ProgressBar progressBar;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The progress window feature has to be requested before setContentView, or the request is
        // rejected.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        ResourceUtils.setStatusBarColor(this, R.color.statusbar_color);
        setContentView(R.layout.payment_web_view);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        progressBar = findViewById(R.id.progress_bar_webview);
        progressBar.setVisibility(View.VISIBLE);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
                // Each URL that starts loading is also passed to AppUtils.handleUrl, on top of the
                // progress bar update.
                AppUtils.handleUrl(url, WireCardWebView.this);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    if (url.contains("code=")) {
                        // The code is taken after the last '=' and the anchor is removed; e.g.
                        // ".../result?code=00#payment3dResult" gives "00".
                        final int startIndex = url.lastIndexOf('=') + 1;
                        final String resultCode = url.substring(startIndex).replace("#payment3dResult", "");
                        Intent data = new Intent();
                        data.putExtra("result_code", resultCode);
                        // Result 2 together with the "result_code" extra is how the code reaches
                        // the caller. The method still returns false, so the WebView goes on to
                        // load the URL.
                        setResult(2, data);
                        finishWithResult();
                    }
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, final WebResourceRequest request, WebResourceError error) {
                // This callback also fires for failed subresources, so only a main frame load
                // error ends the flow with result 19.
                if (request.isForMainFrame()) {
                    setResult(19);
                    finishWithResult();
                }
                super.onReceivedError(view, request, error);
            }
    
            
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				ApiClientFactory.handleSslError(WireCardWebView.this, handler);
			}
            
        });

        WirecardPrepareAuthRS auth = null;

        // Without extras or a "wireCardAuth" parcel, auth stays null: nothing is posted and the
        // PNR is not stored.
        if (getIntent() != null && getIntent().getExtras() != null) {
            auth = getIntent().getExtras().getParcelable("wireCardAuth");
        }

        if (auth != null) {
            ApiClientFactory.storePnr(auth.getPnr());
            if (auth.getPostUrl() != null && creditCardInfo != null) {
                queryParams = auth.getQueryParams(creditCardInfo);
                // The URL-encoded parameters built from the card info are turned into bytes with
                // the named charset and sent as the POST body.
                byte[] postData = EncodingUtils.getBytes(queryParams, "BASE64");
                webView.postUrl(auth.getPostUrl(), postData);
            }
        }
        webView.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        // The base class's onCreate runs only after the WebView, its client and the JavaScript
        // interface are set up.
        super.onCreate(savedInstanceState);
    }

    @Override
    public synchronized void onDestroy() {
        // Clearing the static card info here keeps it from outliving the payment screen.
        creditCardInfo = null;
        super.onDestroy();
    }

}
