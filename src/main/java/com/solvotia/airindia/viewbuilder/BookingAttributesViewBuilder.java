/*
 * Holds a booking's PNR number, reference number and booking date, and fills a freshly inflated
 * mybookings_bookingattributes view with them.
 */
package com.solvotia.airindia.viewbuilder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvotia.airindia.ui.R;

public class BookingAttributesViewBuilder {

	private String pnrNumber;
	
	private String referenceNumber;
	
	private String bookingDate;
	
	public BookingAttributesViewBuilder(String pnrNumber, String referenceNumber, String bookingDate) {
		this.pnrNumber = pnrNumber;
		this.referenceNumber = referenceNumber;
		this.bookingDate= bookingDate;
	}

	/**
	 * Each call inflates a new view with no parent, so the caller must add it to a container.
	 */
	public View getView(Activity activity) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View  view = inflater.inflate(R.layout.mybookings_bookingattributes,
				null, false);
		
		

		((TextView) view.findViewById(R.id.txtPNRNo)).setText(pnrNumber);
		((TextView) view.findViewById(R.id.txtReferenceNo)).setText(referenceNumber);
		// A null or empty date hides the date row with INVISIBLE, not GONE, so the row still takes
		// up its space in the layout.
		if(bookingDate != null && !"".equals(bookingDate)){
			((TextView) view.findViewById(R.id.txtBookingDate)).setText(bookingDate);
		}else{
			View viewBookingDate = (View)view.findViewById(R.id.llBookingDate);
			viewBookingDate.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	
}
