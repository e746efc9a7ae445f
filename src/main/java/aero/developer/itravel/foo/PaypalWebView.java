/*
 * Shows a PayPal payment page in a WebView and reports the outcome to the calling activity through
 * setResult. onCreate loads the URL and redirect parameters from a serialized Paypal object, or
 * from separate extras. The WebViewClient ends with RESULT_OK or RESULT_CANCELED on matching URLs,
 * passing the URL in result_url, and with result code 19 on a main-frame error.
 */
package aero.developer.itravel.foo;

import aero.developer.itravel.foo.objects.Paypal;
import aero.developer.itravel.foo.utils.Serializer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import shared.app.core.base.ContextWrapperHelper;
import shared.app.core.base.ui.common.activities.BaseActivity;
import shared.app.core.base.ui.common.helpers.ResourceUtils;
import shared.app.core.base.network.ApiClientFactory;

import com.solvotia.airindia.ui.R;

public class PaypalWebView extends BaseActivity {
	/**
	 * Returning true tells the WebView the app handled the URL, so any other page is loaded by
	 * hand through loadUrl.
	 */
	public WebViewClient webViewClient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null && url.length() > 0) {
				Intent intent = new Intent();
				String returnURL = getString(R.string.payment_method_paypal_returnURL);
				String cancelURL = getString(R.string.payment_method_paypal_cancelURL);
				if (url.contains(returnURL) || url.contains("itravel/paypalSuccess.xhtml")) {
					// Removes the configured return URL from the string, so a return URL followed
					// by ?token=t leaves ?token=t.
					intent.putExtra("result_url", url.replace(returnURL, ""));
					setResult(RESULT_OK, intent);
					close();
				} else if (url.contains(cancelURL) || url.contains("itravel/purchaseItinCC.xhtml")) {
					intent.putExtra("result_url", url.replace(cancelURL, ""));
					setResult(RESULT_CANCELED, intent);
					close();
				} else {
					view.loadUrl(url);
				}

			} else {
				view.loadUrl(url);
			}
			return true;
		}
		
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Only main-frame failures end the activity; subresource errors are ignored.
			if (request.isForMainFrame()) {
				setResult(19);
				close();
			}
			super.onReceivedError(view, request, error);
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			ApiClientFactory.handleSslError(PaypalWebView.this, handler);
		}

	};

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		// requestFeature must run before setContentView, or Android throws
		// AndroidRuntimeException.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		ResourceUtils.setStatusBarColor(PaypalWebView.this, R.color.statusbar_color);
		setContentView(R.layout.paypalwebview);
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
			}
		});

		Paypal paypal = null;
		// Checked first as a byte array extra, then in the extras Bundle; without either, a Paypal
		// is built from four string extras.
		byte[] objectSerialize = getIntent().getByteArrayExtra("PaypalObject");
		if (objectSerialize == null && getIntent().getExtras() != null) {
			objectSerialize = getIntent().getExtras().getByteArray("PaypalObject");
		}
		if (objectSerialize != null) {
			paypal = (Paypal) Serializer.deserializeObject(objectSerialize);
		}
		if (paypal == null) {
			paypal = new Paypal();
			paypal.setPayPalURL(getIntent().getStringExtra("paypal_url"));
			paypal.setRedirectUrlParams(getIntent().getStringExtra("paypal_red"));
			paypal.setCorrelationId(getIntent().getStringExtra("paypal_corr"));
			paypal.setPayPalToken(getIntent().getStringExtra("paypal_token"));
		}
		String urlparams = paypal.getPayPalURL() + paypal.getRedirectUrlParams();
		if (!TextUtils.isEmpty(urlparams)) {
			webView.loadUrl(urlparams);
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(ContextWrapperHelper.wrap(newBase));
	}

}
