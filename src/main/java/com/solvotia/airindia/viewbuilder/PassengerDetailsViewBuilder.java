/*
 * Holds one passenger's name, ticket, frequent flyer number, meal, seat and assistance strings,
 * and copies them unchanged into a freshly inflated mybookings_passengerdetails_item view each
 * time getView is called.
 */
package com.solvotia.airindia.viewbuilder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvotia.airindia.ui.R;

public class PassengerDetailsViewBuilder {

	private String passengerName;
	
	private String ticketNumber;
	
	private String frequestFlyerNumber;
	
	private String meal;
	
	private String seatNumber;
	
	private String assistance;
	

	public PassengerDetailsViewBuilder(String passengerName, String ticketNumber, String frequestFlyerNumber, String meal, String seatNumber, String assistance) {
		this.passengerName = passengerName;
		this.ticketNumber = ticketNumber;
		this.frequestFlyerNumber = frequestFlyerNumber;
		this.meal = meal;
		this.seatNumber = seatNumber;
		this.assistance = assistance;
	}

	/**
	 * Values are shown as given, with no formatting; a null string shows as empty text, because
	 * TextView treats null text as empty. The returned view has no parent, so the caller must add
	 * it to a container.
	 */
	public View getView(Activity activity) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View  view = inflater.inflate(R.layout.mybookings_passengerdetails_item,
				null, false);
		
		

		((TextView) view.findViewById(R.id.txtPassengerName)).setText(passengerName);
		((TextView) view.findViewById(R.id.txtTicketNumber)).setText(ticketNumber);
		((TextView) view.findViewById(R.id.txtFrequestFlyerNumber)).setText(frequestFlyerNumber);
		((TextView) view.findViewById(R.id.txtMeal)).setText(meal);
		((TextView) view.findViewById(R.id.txtSeatNumber)).setText(seatNumber);
		((TextView) view.findViewById(R.id.txtAssistance)).setText(assistance);
		return view;
	}

	
}
