/*
 * Shows a fixed external travel-information page inside an embedded WebView. onCreateView requests
 * portrait orientation from the host, sets the header title and buttons, configures the WebView
 * and starts the load. The inner client keeps followed links inside the same WebView and hides the
 * progress views when a page finishes. onClick handles the header buttons and relies on the host
 * being a MainActivity.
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

import com.solvotia.airindia.R;

public class TravelInformationFragment extends Fragment implements View.OnClickListener
{
    private ProgressBar progressBar;
	private ImageView imgVHome;
    private ImageView imgVMaharaja;
    private ImageView imgVMenu;
    private TextView mTitleTextView;
	private RelativeLayout rlWebProgress;
	
	public static final TravelInformationFragment newInstance()
    {
        TravelInformationFragment fragment = new TravelInformationFragment();
        
        return fragment;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity)getActivity()).doOrientationPortrait();
		View view =inflater.inflate(R.layout.menu_webview, null, false);
		
		// actionbar
		mTitleTextView = (TextView)view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.travelinfo));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
	    imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
	    imgVMaharaja = (ImageView)view.findViewById(R.id.imgViewMaharaja);
        imgVMaharaja.setVisibility(View.GONE);
        imgVHome.setVisibility(View.VISIBLE);
        imgVHome.setOnClickListener(this);
        imgVMenu.setOnClickListener(this);
        
        // progress view shown while the web page loads
        rlWebProgress = (RelativeLayout)view.findViewById(R.id.rlWebProgress);
        
        System.out.println("***** WEBVIEW TESTING***** TRAVEL INFO");
		WebView webView = (WebView) view.findViewById(R.id.webPage);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		// The client must be set before loadUrl so that the first load and later link taps go
		// through it.
		webView.setWebViewClient(new myWebClient());

		// An initial scale of 1, together with overview mode and a wide viewport, makes the page
		// start zoomed out to fit its full width on screen.
		webView.setInitialScale(1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		webView.loadUrl("https://www.airindia.in/travel-info.htm");

		return view;
	}
	
	/**
	 * Every load in this WebView goes through this client. It writes to the fragment's progress
	 * fields, so those must be looked up before loading starts.
	 */
	public class myWebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL itself keeps navigation inside this WebView
			// instead of handing links to another app.
			view.loadUrl(url);

			return true;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			// Both progress views are hidden on every finished page and nothing in this fragment
			// shows them again.
			rlWebProgress.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Menu asks the host MainActivity to set up the drawer layout and then its toggle. Home passes
	 * the support fragment manager to getListOfFragment on a new BaseFragmentActivity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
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
}
