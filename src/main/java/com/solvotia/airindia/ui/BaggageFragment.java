/*
 * Shows the baggage web page in a WebView below the shared header bar, with menu and home buttons
 * wired to onClick. onCreateView forces portrait, inflates menu_webview, sets the title, hides one
 * header image, then sets up and loads the WebView. The inner myWebClient keeps followed links in
 * the same WebView and hides the progress views when a page finishes. Menu opens the drawer
 * through MainActivity; home passes the support fragment manager to getListOfFragment.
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

public class BaggageFragment extends Fragment implements View.OnClickListener{
	
	private ImageView imgVHome,imgVMenu, imgVMaharaja;
	private TextView mTitleTextView;
	
	/**
	 * Kept as fields so that myWebClient can hide them after loading, once onCreateView has
	 * already returned.
	 */
	private ProgressBar progressBar;
	private RelativeLayout rlWebProgress;
	
	public BaggageFragment()
	{
		
	}
	
	/**
	 * Needs no arguments, because the URL and title are fixed in onCreateView.
	 */
	public static BaggageFragment newInstance()
	{
		BaggageFragment frag = new BaggageFragment();
		return frag;
	}
	
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
		 ((MainActivity)getActivity()).doOrientationPortrait();
	        // Inflate the layout for this fragment
	        View view = inflater.inflate(R.layout.menu_webview, null, false);

	      //*** HEADER BAR CODE TO SET TEXT AND ENABLE DISABLE BUTTON OTHER THAN DEFAULT ***//
			
			mTitleTextView = (TextView)view.findViewById(R.id.title_text);
			mTitleTextView.setText(getResources().getString(R.string.baggage));
			imgVHome = (ImageView)view.findViewById(R.id.imgViewHome);
			imgVMenu = (ImageView)view.findViewById(R.id.imgViewMenu);
			imgVMaharaja = (ImageView)view.findViewById(R.id.imgViewMaharaja);
			imgVMaharaja.setVisibility(View.GONE);
			imgVHome.setVisibility(View.VISIBLE);
			imgVHome.setOnClickListener(this);
			imgVMenu.setOnClickListener(this);
			
			
			rlWebProgress = (RelativeLayout) view.findViewById(R.id.rlWebProgress);
			
			System.out.println("***** WEBVIEW TESTING***** TRAVEL INFO");
			WebView webView = (WebView) view.findViewById(R.id.webPage);
			progressBar=(ProgressBar)view.findViewById(R.id.progressBar1);
			webView.setWebViewClient(new myWebClient());
			// A 1 percent initial scale combined with overview mode and a wide viewport opens the
			// page zoomed out to fit its full width.
			webView.setInitialScale(1);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY) ;
			// Scrollbars stay visible instead of fading out.
			webView.setScrollbarFadingEnabled(false);
			webView.loadUrl("https://www.airline.example/baggage.htm");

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
				// This instance exists only to call getListOfFragment with the current activity's
				// support fragment manager.
				BaseFragmentActivity baseFrag = new BaseFragmentActivity();
				baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;
			
		}
	}
	
	 /**
	  * Inner, not static, so it can reach rlWebProgress and progressBar of the enclosing fragment.
	  */
	 public class myWebClient extends WebViewClient
	 {
	     @Override
	     public void onPageStarted(WebView view, String url, Bitmap favicon) {
	   super.onPageStarted(view, url, favicon);
	     }
	     @Override
	     public boolean shouldOverrideUrlLoading(WebView view, String url)
	     {
	         // Returning true after loading the URL here keeps navigation inside this WebView
	         // instead of handing the link elsewhere.
	         view.loadUrl(url);
	         return true;
	     }
	     @Override
	     public void onPageFinished(WebView view, String url) {
	         super.onPageFinished(view, url);
	         
	         // Nothing sets these views visible again, so later link loads show no progress
	         // indicator.
	         rlWebProgress.setVisibility(View.GONE);

	         progressBar.setVisibility(View.GONE);

	     }
	 }

}
