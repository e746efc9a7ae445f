/*
 * Lists the passengers of one booking under its booking attributes, below a header whose menu icon
 * opens the drawer and whose home icon hands the fragment manager to
 * BaseFragmentActivity.getListOfFragment. onCreateView draws one attributes row with PNR,
 * reference number and booking date, then one row per passenger with name, ticket number, frequent
 * flyer number, meal, seat and assistance. Without passenger data, only the header is drawn.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.model.BookingPassengerDetails;
import com.solvotia.airindia.model.PassengerDetails;
import com.solvotia.airindia.viewbuilder.BookingAttributesViewBuilder;
import com.solvotia.airindia.viewbuilder.PassengerDetailsViewBuilder;

public class MyBookingsPassengerDetails extends Fragment implements OnClickListener{

	/**
	 * Null when the no-argument constructor is used, which leaves the page showing only its
	 * header.
	 */
	private BookingPassengerDetails bookingDetailsPassenger;
	private TextView mTitleTextView;
	private ImageView imgVHome,imgVMaharaja,imgVMenu;

	public MyBookingsPassengerDetails(){
	}

	public MyBookingsPassengerDetails(BookingPassengerDetails bookingDetailsPassenger){
		this.bookingDetailsPassenger = bookingDetailsPassenger;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		((MainActivity)getActivity()).doOrientationPortrait();

		View parentView = inflater.inflate(R.layout.mybookings_passengerdetails,null,false); 
		// The header is wired before the null check, so its icons work even when the body is
		// empty.
		callMenuItems(parentView);
		if (bookingDetailsPassenger == null)
			return parentView;

		LinearLayout llActiveBookings = (LinearLayout)parentView.findViewById(R.id.llViewBooking); 
		llActiveBookings.addView(new BookingAttributesViewBuilder(bookingDetailsPassenger.getPnrNo(),bookingDetailsPassenger.getReferenceNo(),bookingDetailsPassenger.getBookingDate()).getView(getActivity()));

		// An empty passenger list leaves just the attributes row.
		for(PassengerDetails passengerDetails : bookingDetailsPassenger.getPassengers()){
			llActiveBookings.addView(new PassengerDetailsViewBuilder(passengerDetails.getName(),
					passengerDetails.getTicketNo(),
					passengerDetails.getFrequentFlyerNo(), 
					passengerDetails.getMeal(),
					passengerDetails.getSeat(),
					passengerDetails.getAssistance()).getView(getActivity()));
		}
		return parentView;
	}
	/**
	 * Sets the title, hides imgVMaharaja, shows the home icon and sends both header icons to
	 * onClick.
	 */
	private void callMenuItems(View view) {

		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(
				R.string.mybookings));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);

		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);

	}
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.imgViewMenu:
			System.out
					.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();
			break;
		case R.id.imgViewHome:
			System.out
			.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");

			// A new BaseFragmentActivity is created only to call getListOfFragment with the
			// hosting activity's support fragment manager.
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;
		default:
			break;
		}

	}
}
