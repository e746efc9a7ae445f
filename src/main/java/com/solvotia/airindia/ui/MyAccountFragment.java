/*
 * Shows the My Account screen: it switches the host MainActivity to portrait and inflates the
 * myaccount layout unattached, while getView just returns the framework's view.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MyAccountFragment extends Fragment  
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		((MainActivity)getActivity()).doOrientationPortrait();
		View view = inflater.inflate(R.layout.myaccount, null, false);
		
		return view;
	}
	
	@Override
	@Nullable
	public View getView() 
	{
		return super.getView();
	}

}
