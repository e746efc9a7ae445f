/*
 * Shows the contact details web page in a WebView under the app's header, using the same
 * progress-overlay pattern as the check-in screen. onClick handles the header buttons by id. It
 * also toggles between two tabs, each a TextView paired with a LinearLayout, by comparing the
 * clicked view with the tab fields.
 */
package com.solvotia.airindia.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ContactUsFragment extends Fragment implements View.OnClickListener {

	TextView mTitleTextView;
	ImageView imgVHome, imgVMenu, imgVMaharaja;
	private RelativeLayout rlWebProgress;
	private ProgressBar progressBar;
	private TextView txtCustomerSupport,txtContactDetails;
	private LinearLayout llCustomerSupport,llContactDetails;

	/**
	 * Adds no arguments, so the result is the same as calling the no-argument constructor.
	 */
	public static ContactUsFragment newInstance() {
		ContactUsFragment fragment = new ContactUsFragment();
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity)getActivity()).doOrientationPortrait();
		// Because the parent is null, the root view's layout parameters from the XML are not
		// applied.
		View view = inflater.inflate(R.layout.menu_webview, null, false);
		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(
				R.string.contactdetails));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		// The overlay stays visible until myWebClient reports a finished page.
		rlWebProgress = (RelativeLayout) view.findViewById(R.id.rlWebProgress);

		System.out.println("***** WEBVIEW TESTING***** TRAVEL INFO");
		WebView webView = (WebView) view.findViewById(R.id.webPage);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		webView.setWebViewClient(new myWebClient());
		// Scale 1 with overview mode and a wide viewport opens the page zoomed out to its full
		// width.
		webView.setInitialScale(1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);

		webView.loadUrl("https://www.airindia.in/contact-details.htm");

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgViewMenu:
			System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();
			break;
		case R.id.imgViewHome:
			System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;
		}
		// The tapped tab gets the tabselected colour and the other gets tabbg. Only the tapped
		// tab's layout stays visible, so exactly one panel shows at a time.
		if(v==txtCustomerSupport){
			txtCustomerSupport.setBackgroundColor(getResources().getColor(R.color.tabselected));
			txtContactDetails.setBackgroundColor(getResources().getColor(R.color.tabbg));
			llCustomerSupport.setVisibility(View.VISIBLE);
			llContactDetails.setVisibility(View.GONE);
		}else if(v==txtContactDetails){
			txtCustomerSupport.setBackgroundColor(getResources().getColor(R.color.tabbg));
			txtContactDetails.setBackgroundColor(getResources().getColor(R.color.tabselected));
			llCustomerSupport.setVisibility(View.GONE);
			llContactDetails.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * It is an inner class so onPageFinished can hide this fragment's overlay and progress bar.
	 */
	public class myWebClient extends WebViewClient {
	    @Override
	    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	        super.onPageStarted(view, url, favicon);
	    }

	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // Navigations stay in this WebView. Returning true marks them as handled by the app.
	        view.loadUrl(url);
	        return true;

	    }

	    @Override
	    public void onPageFinished(WebView view, String url) {
	        super.onPageFinished(view, url);
			// Once hidden, the overlay is not shown again for later page loads.
			rlWebProgress.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
		}

	}
}
