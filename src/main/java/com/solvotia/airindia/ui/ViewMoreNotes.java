/*
 * Shows a static notes screen. onCreateView asks the host MainActivity for portrait orientation
 * and inflates the layout, then initView fills the header and two text views from string
 * resources. No arguments are read, so the fragment can be created without a bundle.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotia.airindia.R;

public class ViewMoreNotes extends Fragment implements View.OnClickListener {

	private ImageView imgVHome;
	private ImageView imgVMenu;
	private ImageView imgVMaharaja;
	private TextView mTitleTextView;

	private TextView txtViewMoreNotes1,txtViewMoreNotes2;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		((MainActivity)getActivity()).doOrientationPortrait();
		View view = inflater.inflate(R.layout.viewmore_notes, null, false);
		initView(view);

		return view;
	}

	private void initView(View view)
	{
		//actionbar
		mTitleTextView = (TextView)view.findViewById(R.id.title_text);
		// The header reuses the booking-flow title string.
		mTitleTextView.setText(getResources().getString(R.string.bookflight));

		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView)view.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		
		// Note text comes only from resources; the second note goes into the view with id
		// txtViewMore3.
		txtViewMoreNotes1 = (TextView)view.findViewById(R.id.txtViewMore1);
		txtViewMoreNotes1.setText(getResources().getString(R.string.viewnotes1));
		
		
		txtViewMoreNotes2 = (TextView)view.findViewById(R.id.txtViewMore3);
		txtViewMoreNotes2.setText(getResources().getString(R.string.viewnotes2));
	}
	
	
	/**
	 * Header taps are dispatched by view id. Both branches assume the host is a MainActivity or
	 * has a support fragment manager, and the menu branch sets up the drawer layout before its
	 * toggle.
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
