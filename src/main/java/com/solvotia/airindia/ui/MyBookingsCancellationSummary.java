/*
 * Shows the summary of one booking: a header bar, the booking attributes, a passenger-name row and
 * the flight details. Tapping the passenger row posts the booking's reference number in the
 * background. When the response code matches MY_BOOKING_TRAVELLER_FOUND, a
 * MyBookingsPassengerDetails fragment is added over this one, which is hidden rather than removed.
 * Whether one-way or return flight details are drawn depends on how many itineraries the booking
 * holds. The header's menu button opens the drawer, and its home button hands the fragment manager
 * to BaseFragmentActivity.getListOfFragment.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.BookingDetails;
import com.solvotia.airindia.model.BookingPassengerDetails;
import com.solvotia.airindia.model.Itinerary;
import com.solvotia.airindia.parser.BookingPassengerDetailsParser;
import com.solvotia.airindia.viewbuilder.BookingAttributesViewBuilder;
import com.solvotia.airindia.viewbuilder.FlightDetailsReturnViewBuilder;
import com.solvotia.airindia.viewbuilder.FlightDetailsViewBuilder;
import com.solvotia.airindia.viewbuilder.PassengerNameViewDetailsViewBuilder;

import java.text.ParseException;

public class MyBookingsCancellationSummary extends Fragment implements OnClickListener{

	/**
	 * Stays null when the no-argument constructor is used, and then onCreateView shows only the
	 * header.
	 */
	private BookingDetails bookingDetails; 
	private TextView mTitleTextView;
	private ImageView imgVHome,imgVMaharaja,imgVMenu;

	public MyBookingsCancellationSummary(){
	}

	public MyBookingsCancellationSummary(BookingDetails bookingDetails){
		this.bookingDetails = bookingDetails;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		((MainActivity)getActivity()).doOrientationPortrait();
		
		View parentView = inflater.inflate(R.layout.mybookings_cancellationsummary,null,false); 
		// The header is wired before the null check, so menu and home still work when there is no
		// booking to show.
		callMenuItems(parentView);
		if (bookingDetails == null)
			return parentView;

		LinearLayout llActiveBookings = (LinearLayout)parentView.findViewById(R.id.llViewBooking); 

		// The third argument is left empty here; the passenger details screen fills that slot with
		// the booking date.
		llActiveBookings.addView(new BookingAttributesViewBuilder(bookingDetails.getPnrNo(),bookingDetails.getReferenceNo(),"").getView(getActivity()));
		OnClickListener viewDetailsOnClickListener = new OnClickListener(){
			@Override
			public void onClick(View v) {
				// A new parser is built on every tap. It is final so that both anonymous callbacks
				// can read the response it collects.
				final BookingPassengerDetailsParser bookingPassengerDetailsParser = new BookingPassengerDetailsParser("https://203.0.113.10:8080/ai/client/bookingDetailsTravller.html", 
						bookingDetails.getReferenceNo());
				new CustomAsyncTask(new ServerConnectionListener(){
					@Override
					public void onPostExecute() {
						// compareTo returning 0 means the response code equals
						// MY_BOOKING_TRAVELLER_FOUND. Any other code ends the tap with nothing
						// shown.
						if(ServerConstant.ResponseCode.MY_BOOKING_TRAVELLER_FOUND.compareTo(
								bookingPassengerDetailsParser.getResponseCode())== 0){
							showMyBookingsPassengerDetailsFragment(bookingPassengerDetailsParser.getBookingPassengerDetails());
						}
					}
					private void showMyBookingsPassengerDetailsFragment(BookingPassengerDetails bookingDetailsPassenger) {
						FragmentTagConstant.CURRENTFRAGMENT = "TAG_MYBOOKING_VIEWPASSENGERDETAILS";
						FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
						Fragment fragment = (Fragment) fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

						// Whatever the tag lookup above returned, a new MyBookingsPassengerDetails
						// is created from the fetched details.
						fragment = new MyBookingsPassengerDetails(bookingDetailsPassenger);
						FragmentTransaction transaction = fragmentManager.beginTransaction();
						// The new fragment is added and this one hidden, not replaced, so this
						// view and its rows stay alive underneath.
						transaction.add(R.id.frame_container, fragment);
						transaction.hide(MyBookingsCancellationSummary.this);

						// The entry is named after this class; popping it removes the details
						// fragment and shows this summary again.
						transaction.addToBackStack(MyBookingsCancellationSummary.class.getName());
						transaction.commit();
					}
					@Override
					public String doInBackground() {
						// getDataPost stores the response in the parser. onPostExecute reads it
						// from there, so the null return carries nothing.
						bookingPassengerDetailsParser.getDataPost();
						return null;
					}

				},getActivity(),getResources().getString(R.string.please_wait)).execute("");
			}

		};
		View mView = new PassengerNameViewDetailsViewBuilder(bookingDetails.passengerName).getView(getActivity(),viewDetailsOnClickListener);
		llActiveBookings.addView(mView);	
		
		// Check whether booking is oneWay or Return
		if(bookingDetails.getItineraries().size() == 1){
			try {
				llActiveBookings.addView(new FlightDetailsViewBuilder((Itinerary) bookingDetails.getItineraries().get(0),bookingDetails.getPrice()).getView(getActivity()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}else{
			try {
				llActiveBookings.addView(new FlightDetailsReturnViewBuilder((Itinerary) bookingDetails.getItineraries().get(0),(Itinerary) bookingDetails.getItineraries().get(1),bookingDetails.getPrice()).getView(getActivity()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		
		
		
		return parentView;
	}
	
/**
 * Sets the title, hides imgVMaharaja, shows the home icon and routes the menu and home icons to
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

		// The menu icon sets up the drawer and then its toggle on the hosting MainActivity.
		case R.id.imgViewMenu:
			System.out
					.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();
			break;

		case R.id.imgViewHome:
			System.out
					.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			// A fresh BaseFragmentActivity is used only to call getListOfFragment with this
			// activity's support fragment manager.
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;

		default:
			break;
		}
	}
}
