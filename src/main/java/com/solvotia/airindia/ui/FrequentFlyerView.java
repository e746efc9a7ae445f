/*
 * Supplies the frequent flyer layout as a RootPagerView page, inflating a fresh view through the
 * activity's inflater each time getView is called.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public class FrequentFlyerView extends RootPagerView implements View.OnClickListener
{

	private final String TAG = "HomeFragment";
	private Activity activity;


	public FrequentFlyerView(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public View getView()
	{
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		// No root is given, so the caller must attach the returned view itself.
		View view = inflater.inflate(R.layout.frequentflyer, null);

		return view;
	}

	@Override
	public void onClick(View v) 
	{
		
	}
	

}
