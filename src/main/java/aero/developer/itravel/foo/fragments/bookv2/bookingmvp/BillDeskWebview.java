/*
 * Opens a bank payment page by building a hidden HTML form from the intent's direct-post or
 * redirect-post response, loading it into a WebView and submitting it automatically. onCreate
 * reads the extras, records an order number through ApiClientFactory, installs a WebViewClient,
 * loads the generated form and registers the HTMLOUT JavaScript interface. Each time a page
 * finishes loading, the client calls lunch(), which submits the form after 100 ms, and then passes
 * the page's HTML to HTMLOUT. While fallbackRetried is false, a load error schedules a
 * FallbackUrlRunnable after 3 seconds; once it is true, the activity closes with result 19.
 * onDestroy removes any callbacks still pending on retryHandler.
 */
package aero.developer.itravel.foo.fragments.bookv2.bookingmvp;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.customviews.AutoResizeTextView;
import aero.developer.itravel.foo.objects.CreditCardPaymentInfo;
import aero.developer.itravel.foo.objects.DirectPostResponse;
import aero.developer.itravel.foo.objects.RedirectPostResponse;
import aero.developer.itravel.foo.objects.config.BillDeskPayment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import app.core.common.base.ui.booking.payment.FallbackUrlRunnable;
import app.core.common.base.ui.booking.util.ResourceUtils;
import app.core.common.base.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import java.net.URI;
import java.net.URL;
import java.util.Map;

public class BillDeskWebview extends BasePaymentWebActivity {

    /**
     * Both come from intent extras. When both are present, the direct post takes precedence for
     * the order number, the fallback URL lookup and the form that is built.
     */
    public DirectPostResponse directPostResponse;
    public RedirectPostResponse redirectPostResponse;

    public WebView webView;

    /**
     * Read in onReceivedError: false schedules a fallback retry, true closes the activity with
     * result 19.
     */
    public boolean fallbackRetried = false;
    /**
     * Created on a retryable load error and cleared in onDestroy, so a pending fallback runnable
     * does not run after the activity is destroyed.
     */
    public Handler retryHandler = null;
    public ProgressBar progressBar;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Android requires requestFeature to be called before setContentView and throws if it is
        // called afterwards.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        ResourceUtils.applyStatusBarColor(this, R.color.statusbar_color);
        setContentView(R.layout.billdesk_webview);
        //required to show the loading bar when page being processed
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        progressBar = findViewById(R.id.progress_bar_webview);
        progressBar.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.billdesk_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        directPostResponse = (DirectPostResponse) getIntent().getSerializableExtra("directPostResponse");
        redirectPostResponse = (RedirectPostResponse) getIntent().getSerializableExtra("redirectPostResponse");
        CreditCardPaymentInfo cardInfo = getIntent().getParcelableExtra("cardPaymentInfo");
        BillDeskPayment bankPaymentMethod = getIntent().getParcelableExtra("bankPaymentMethod");
        AutoResizeTextView headerText = findViewById(R.id.webview_header_text);
        // The bank name is formatted into the header message; an empty string is used when no
        // bankPaymentMethod extra was passed.
        headerText.setText(ResourceUtils.getLocalizedResources(AppController.getLocale()).getString(R.string.booking__payment_billdesk_webview_msg, ((bankPaymentMethod != null) ? bankPaymentMethod.getBankName() : "")));

        if (directPostResponse != null) {
            try {
                // "MD" holds a dash-separated reference, so "A-123" gives "123". A missing value
                // or one without a dash throws, and the catch skips setOrderNumber.
                String orderNo = ((String) directPostResponse.getParamList().get("MD"));
                ApiClientFactory.setOrderNumber(orderNo.split("-")[1]);
            } catch (Exception e) {
                // malformed reference: the order number stays unset
            }
        } else if (redirectPostResponse != null) {
            try {
                String orderNo;
                // Sources are tried in order: msg, then MD, then fallbackAuthUrl. For msg, the
                // second pipe field is taken and then the part after its dash, so "x|A-55|y" gives
                // "55". The pipe is escaped because split takes a regex.
                if (!TextUtils.isEmpty(((String) redirectPostResponse.getParamList().get("msg")))) {
                    orderNo = ((String) redirectPostResponse.getParamList().get("msg")).split("\\|")[1];
                    orderNo = orderNo.split("-")[1];
                } else if (!TextUtils.isEmpty(((String) redirectPostResponse.getParamList().get("MD")))) {
                    orderNo = ((String) redirectPostResponse.getParamList().get("MD"));
                    orderNo = orderNo.split("-")[1];
                } else if (!TextUtils.isEmpty(((String) redirectPostResponse.getParamList().get("fallbackAuthUrl")))) {
                    orderNo = (String) redirectPostResponse.getParamList().get("fallbackAuthUrl");
                    orderNo = ApiClientFactory.extractOrderNumber((orderNo));
                } else
                    orderNo = "";
                ApiClientFactory.setOrderNumber(orderNo);
            } catch (Exception e) {
                // malformed reference: the order number stays unset
            }
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                AppUtils.handleLoadingUrl(url, BillDeskWebview.this);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page. On the generated form page, lunch() submits
                // paymentForm 100 ms later.
                webView.loadUrl("javascript:lunch()");
                progressBar.setVisibility(View.GONE);
                // Sends the whole document, wrapped in head tags, to processHTML on the interface
                // registered as HTMLOUT below.
                webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // On API 23 and later, an unknown-URL-scheme error is only passed to super and
                // neither retries nor closes. Below API 23 the description is not checked, so
                // every error takes the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && rerr.getDescription().toString().equalsIgnoreCase("net::ERR_UNKNOWN_URL_SCHEME")) {
                    super.onReceivedError(view, req, rerr);
                } else {
                    if (!fallbackRetried) {
                        // A new Handler is created for each retryable error and assigned to the
                        // field that onDestroy clears.
                        retryHandler = new Handler();
                        String fallbackUrl = "";
                        Object fallbackValue = null;
                        if (directPostResponse != null) {
                            fallbackValue = directPostResponse.getParamList().get("fallbackAuthUrl");
                        } else if (redirectPostResponse != null) {
                            fallbackValue = redirectPostResponse.getParamList().get("fallbackAuthUrl");
                        }
                        // If the response has no fallbackAuthUrl, the runnable receives an empty
                        // string.
                        if (fallbackValue != null) {
                            fallbackUrl = fallbackValue.toString();
                        }
                        // The fallback runs 3000 ms after the error, on the thread that created
                        // the handler.
                        retryHandler.postDelayed(new FallbackUrlRunnable(BillDeskWebview.this, fallbackUrl), 3000L);
                    } else {
                        // Used when fallbackRetried is already true: result 19 is set before the
                        // WebView is closed.
                        BillDeskWebview.this.setResult(19);
                        closeWebView();
                    }
                    super.onReceivedError(view, req, rerr);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Whether to proceed or cancel after an SSL error is decided by
                // ApiClientFactory.handleSslError.
                ApiClientFactory.handleSslError(BillDeskWebview.this, handler);
            }


        });
        webView.setWebChromeClient(new WebChromeClient());

        if (directPostResponse != null) {
            String url = directPostResponse.getPostUrl();
            // Unescaping first stops htmlAttr from double-encoding. "p?a=1&amp;b=2" becomes
            // "p?a=1&b=2", is encoded back to "&amp;" in the attribute, and the browser posts "&".
            if (url != null && url.contains("&amp;")) {
                url = url.replace("&amp;", "&");
            }

            StringBuilder postData = new StringBuilder();

            postData.append("<html><body>");

            // htmlAttr escapes quotes, so the URL cannot end the single-quoted action attribute
            // early.
            postData.append(
                    "<form style='display:none' action=" + "'" + htmlAttr(url) + "'"
                            + " method='post' enctype='text/xml' name='paymentForm' id='paymentForm'>");

            // Each response parameter becomes one text input. A null value is posted as the text
            // "null" because htmlAttr uses String.valueOf.
            for (Map.Entry<String, Object> entry : directPostResponse.getParamList().entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                postData.append("<input type=\"text\" name=\"" + htmlAttr(key) + "\" value=\"" + htmlAttr(value) + "\">\n");
            }

            // The card number, expiry and CVV inputs are added only when the card code equals
            // "AmEx", ignoring case.
            if (cardInfo.getCardCode() != null && cardInfo.getCardCode().equalsIgnoreCase("AmEx")) {
                postData.append("<input type=\"text\" name=\"cnumber\"  value=\"" + htmlAttr(cardInfo.getCardNumber()) + "\">\n");
                if (cardInfo.getexpireDate_MMyyyy() != null) {
                    // getexpireDate_MMyyyy is split after its first two characters: the first two
                    // are the month and the rest is the year.
                    String expiryMonth = cardInfo.getexpireDate_MMyyyy().substring(0, 2);
                    String expiryYear = cardInfo.getexpireDate_MMyyyy().substring(2);
                    postData.append("<input type=\"text\" name=\"expmon\"  value=\"" + htmlAttr(expiryMonth) + "\">\n");
                    postData.append("<input type=\"text\" name=\"expyr\"  value=\"" + htmlAttr(expiryYear) + "\">\n");
                }
                // The CVV input is left out when the value is null or empty.
                if (cardInfo.getCcv() != null && !cardInfo.getCcv().equalsIgnoreCase("")) {
                    postData.append("<input type=\"text\" name=\"cvv2\"  value=\"" + htmlAttr(cardInfo.getCcv()) + "\">\n");
                }
            }

            postData.append("<input type='submit' value='Submit to the Bank!'><br>");
            postData.append("</form>");

            // Defines the lunch() function that onPageFinished calls. It submits the form after a
            // 100 ms timeout.
            postData.append("<script>function lunch(){setTimeout(function(){document.forms['paymentForm'].submit();}, 100);}</script>");
            postData.append("</body></html>");

            // The form is loaded as inline HTML with a null base URL. Its submit is the first real
            // network request to the bank.
            webView.loadDataWithBaseURL(null, postData.toString(), "text/html", "UTF-8", null);

        } else if (redirectPostResponse != null) {
            String url = redirectPostResponse.getPostUrl();
            try {
                // Rebuilding through the multi-argument URI constructor percent-encodes illegal
                // characters, so a space in the path becomes %20. If parsing fails, the catch
                // keeps the URL unchanged.
                URL uri = new URL(url);
                URI urlBuilder = new URI(uri.getProtocol(), uri.getUserInfo(), uri.getHost(), uri.getPort(), uri.getPath(), uri.getQuery(), uri.getRef());
                url = urlBuilder.toString();
            } catch (Exception e) {
                // keep the URL as received when it cannot be re-encoded
            }
            StringBuilder postData = new StringBuilder();

            postData.append("<html><body>");

            postData.append(
                    "<form style='display:none'  action=" + "'" + htmlAttr(url) + "'"
                            + " method='post' accept-charset='UTF-8' enctype='text/xml' name='paymentForm' id='paymentForm'>");

            for (Map.Entry<String, Object> entry : redirectPostResponse.getParamList().entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Attributes here are single-quoted. htmlEncode also escapes the apostrophe, so
                // values stay inside their attributes.
                postData.append("<input type='text' name='" + htmlAttr(key) + "' value='" + htmlAttr(value) + "'>");
            }

            postData.append("<input type='submit' value='Submit to the Bank!'><br>");
            postData.append("</form>");

            postData.append("<script>function lunch(){setTimeout(function(){document.forms['paymentForm'].submit();}, 100);}</script>");
            postData.append("</body></html>");
            webView.loadDataWithBaseURL(null, postData.toString(), "text/html", "UTF-8", null);

        }
        // Exposes HtmlOutInterface as window.HTMLOUT, which the script in onPageFinished calls.
        webView.addJavascriptInterface(new HtmlOutInterface(), "HTMLOUT");
        super.onCreate(savedInstanceState);
    }

    /**
     * htmlEncode escapes the characters < > & " and the apostrophe. String.valueOf turns null into
     * "null" first, so this method never returns null.
     */
    private static String htmlAttr(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public void onDestroy() {
        // Removes every pending fallback runnable before the activity is torn down.
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
            retryHandler = null;
        }
        super.onDestroy();
    }
}
