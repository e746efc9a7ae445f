/*
 * Shows a remote HTML page in a WebView under a header bar whose title comes from the terms_cond
 * string. onCreateView builds the header, sets up the WebView for a zoomed-out, fit-to-width view
 * with JavaScript off, and starts the load. The inner myWebClient then hides the progress overlay
 * when a page finishes and opens followed links in the same WebView. The menu and home buttons
 * hand control to the host MainActivity and to BaseFragmentActivity.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewTnCRegister extends Fragment implements View.OnClickListener{

	
	private TextView mTitleTextView;
	private ImageView imgVHome;
	private ImageView imgVMenu;
	private ImageView imgVMaharaja;
	private RelativeLayout rlWebProgress;
	private ProgressBar progressBar;
	
	public static ViewTnCRegister newInstance() {
		ViewTnCRegister fragment = new ViewTnCRegister();
		return fragment;
     }
	/**
	 * The host activity must be a MainActivity, because the first step casts getActivity() to it.
	 * The progress overlay stays visible until myWebClient's onPageFinished hides it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		((MainActivity)getActivity()).doOrientationPortrait();
		
		View view = inflater.inflate(R.layout.menu_webview, null, false);
		mTitleTextView = (TextView)view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.terms_cond));
		
		
		imgVHome	=(ImageView)view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView)view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		// The header layout is shared, so each screen picks its own buttons: here the Maharaja
		// image is hidden and the home button is shown and wired to onClick.
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		
		rlWebProgress = (RelativeLayout)view.findViewById(R.id.rlWebProgress);
		
		System.out.println("***** WEBVIEW TESTING***** DISCLAIMER");
		
		WebView webView = (WebView)view.findViewById(R.id.webPage);
		progressBar = (ProgressBar)view.findViewById(R.id.progressBar1);
		webView.setWebViewClient(new myWebClient());
		
		 // A scale of 1 starts the page fully zoomed out; with overview mode and wide viewport the
		 // page is laid out at its full width and fitted to the screen.
		 webView.setInitialScale(1);
		 webView.getSettings().setJavaScriptEnabled(false);
		 webView.getSettings().setLoadWithOverviewMode(true);
		 webView.getSettings().setUseWideViewPort(true);
		 // Scrollbars are drawn over the content and never fade, so they stay visible while
		 // reading.
		 webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		 webView.setScrollbarFadingEnabled(false);
		 
		webView.loadUrl("https://203.0.113.10:8080/ai/client/terms.html");
		
		return view;
	}
	
	
	@Override
	public void onClick(View v) {

		switch(v.getId())
		{

		// Both actions go through MainActivity, so this fragment must be hosted there for the menu
		// to work.
		case R.id.imgViewMenu:
			System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity)getActivity()).setDrawerLayout();
			((MainActivity)getActivity()).setDrawerToggle();
			break;

		case R.id.imgViewHome:
			System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;

		}
		
	}
	public class myWebClient extends WebViewClient
	{
		@Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        // Keep every navigation inside this WebView
        @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {

          // Loading the URL here and returning true makes the WebView treat the navigation as
          // handled, so the link is not handed to another app.
          view.loadUrl(url);

          return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
        		super.onPageFinished(view, url);
        		// This also runs after each later page loads; hiding views that are already gone
        		// has no effect.
        		rlWebProgress.setVisibility(View.GONE);
        		progressBar.setVisibility(View.GONE);
        }

   }
}
