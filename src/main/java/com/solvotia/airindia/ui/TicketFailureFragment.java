/*
 * Shows the booking-failure screen by inflating its layout with the host MainActivity held in
 * portrait. It keeps no state, and its listener callbacks do nothing: doInBackground returns null
 * and onPostExecute is empty.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvotia.airindia.R;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;

/**
 * Class is responsible to provide functionality for booking failure page,
 * 
 */
public class TicketFailureFragment extends Fragment implements ServerConnectionListener
{
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		((MainActivity)getActivity()).doOrientationPortrait();
		View view = inflater.inflate(R.layout.ticketfailure, null, false);
		
		return view;
	}
	
	@Override
	public String doInBackground() 
	{
		return null;
	}


	@Override
	public void onPostExecute() {
	}
}
