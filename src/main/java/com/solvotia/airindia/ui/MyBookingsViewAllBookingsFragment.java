/*
 * Builds the My Bookings list screen by inflating a layout, setting up the header buttons and
 * adding one ticket summary view per booking to an active section and a historic section. A
 * section's header is hidden when its list is null or empty. Tapping a row posts that booking's
 * reference number through a BookingDetailsParser run by a CustomAsyncTask. doInBackground
 * performs the post, and onPostExecute checks the parser's response code. On a match it opens the
 * booking view fragment, with the cancellation flag true for active rows and false for historic
 * rows; otherwise it shows the server message in a dialog.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.solvotia.airindia.model.BookingInfo;
import com.solvotia.airindia.parser.BookingDetailsParser;
import com.solvotia.airindia.viewbuilder.TicketDetailsViewBuilder;

import java.util.List;

public class MyBookingsViewAllBookingsFragment extends Fragment implements OnClickListener {

	private TextView mTitleTextView;
	private ImageView imgVHome;
	private ImageView imgVMenu;
	private ImageView imgVMaharaja;

	/**
	 * Set only by the two-argument constructor; with the no-argument constructor both lists stay
	 * null and both sections are hidden.
	 */
	private List<BookingInfo> activeBookings;
	private List<BookingInfo> historicBookings;

	public MyBookingsViewAllBookingsFragment() {
	}

	public MyBookingsViewAllBookingsFragment(List<BookingInfo> activeBookings,
			List<BookingInfo> historicBookings) {
		this.activeBookings = activeBookings;
		this.historicBookings = historicBookings;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity) getActivity()).doOrientationPortrait();

		// Inflated with a null root and attachToRoot false, so the view is returned unattached and
		// the fragment manager adds it to the container.
		View parentView = inflater.inflate(R.layout.mybookings_viewall, null,
				false);
		LinearLayout llActiveBookings = (LinearLayout) parentView
				.findViewById(R.id.llActiveBookings);

		callMenuItems(parentView);
		// Rows and their tap handlers are built only for a non-empty list; otherwise the whole
		// active header block is removed from layout with GONE.
		if (activeBookings != null && activeBookings.size() > 0) {

			// The loop variable is final so each anonymous click listener captures its own row's
			// booking.
			for (final BookingInfo bookingInfo : activeBookings) {
				View mView = (new TicketDetailsViewBuilder(
						bookingInfo.getPassengerName(),
						bookingInfo.getDepartureAirport(),
						bookingInfo.getArrivalAirport(),
						bookingInfo.getReferenceNumber(),
						bookingInfo.getBookingDate(),
						bookingInfo.getTravelingDate())).getView(getActivity());
				mView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// A fresh parser per tap means each request carries the reference number
						// of the row that was tapped.
						final BookingDetailsParser bookingDetailsParser = new BookingDetailsParser(
								"https://203.0.113.10:8080/ai/client/bookingDetails.html",
								bookingInfo.getReferenceNumber());
						CustomAsyncTask asyncTask = new CustomAsyncTask(
								new ServerConnectionListener() {

									@Override
									public void onPostExecute() {

										// compareTo returning 0 means the parsed response code
										// equals MY_BOOKING_DETAILS_FOUND; any other code falls to
										// the dialog branch.
										if (ServerConstant.ResponseCode.MY_BOOKING_DETAILS_FOUND
												.compareTo(Long.valueOf(bookingDetailsParser
														.getResponseCode())) == 0) {

											// true: a booking from the active list opens with its
											// cancel button enabled.
											MyBookingsViewAllBookingsFragment.this
													.showMyBookingsViewBookingFragment(
															bookingDetailsParser
																	.getBookingDetails(),
															true);

										} else {
											((BaseFragmentActivity) getActivity())
													.showDialog(bookingDetailsParser
															.getResponseMsg());
										}
									}

									@Override
									public String doInBackground() {
										// Returns null; onPostExecute reads the outcome from the
										// parser's fields rather than from this result.
										bookingDetailsParser.getDataPost();
										return null;
									}
								}, MyBookingsViewAllBookingsFragment.this.getActivity(),
								MyBookingsViewAllBookingsFragment.this.getResources().getString(
										R.string.please_wait));
						asyncTask.execute("");
					}

				});
				llActiveBookings.addView(mView);
			}
		} else {
			((LinearLayout) parentView
					.findViewById(R.id.llActiveBookingsHeader))
					.setVisibility(View.GONE);
		}

		LinearLayout llHistoricBookings = (LinearLayout) parentView
				.findViewById(R.id.llHistoricBookings);
		if (historicBookings != null && historicBookings.size() > 0) {

			// Same row-building flow as the active section, differing only in the false
			// cancellation flag passed on success.
			for (final BookingInfo bookingInfo : historicBookings) {
				View mView = (new TicketDetailsViewBuilder(
						bookingInfo.getPassengerName(),
						bookingInfo.getDepartureAirport(),
						bookingInfo.getArrivalAirport(),
						bookingInfo.getReferenceNumber(),
						bookingInfo.getBookingDate(),
						bookingInfo.getTravelingDate())).getView(getActivity());
				mView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						final BookingDetailsParser bookingDetailsParser = new BookingDetailsParser(
								"https://203.0.113.10:8080/ai/client/bookingDetails.html",
								bookingInfo.getReferenceNumber());
						CustomAsyncTask asyncTask = new CustomAsyncTask(
								new ServerConnectionListener() {

									@Override
									public void onPostExecute() {

										if (ServerConstant.ResponseCode.MY_BOOKING_DETAILS_FOUND
												.compareTo(Long.valueOf(bookingDetailsParser
														.getResponseCode())) == 0) {

											// false: historic bookings open with the cancel button
											// hidden.
											MyBookingsViewAllBookingsFragment.this
													.showMyBookingsViewBookingFragment(
															bookingDetailsParser
																	.getBookingDetails(),
															false);

										} else {
											((BaseFragmentActivity) getActivity())
													.showDialog(bookingDetailsParser
															.getResponseMsg());
										}
									}

									@Override
									public String doInBackground() {
										bookingDetailsParser.getDataPost();
										return null;
									}
								}, MyBookingsViewAllBookingsFragment.this.getActivity(),
								MyBookingsViewAllBookingsFragment.this.getResources().getString(
										R.string.please_wait));
						asyncTask.execute("");
					}

				});
				llHistoricBookings.addView(mView);
			}
		} else {
			((LinearLayout) parentView
					.findViewById(R.id.llHistoricBookingsHeader))
					.setVisibility(View.GONE);
		}

		return parentView;
	}

	/**
	 * Wires the shared header bar: sets the title, hides imgVMaharaja, shows the home button and
	 * routes home and menu taps to onClick.
	 */
	private void callMenuItems(View view) {
		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.mybookings));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
	}

	/**
	 * Records the tag in the shared FragmentTagConstant.CURRENTFRAGMENT, then replaces the frame
	 * container and pushes the transaction on the back stack under that tag, so Back returns to
	 * this list.
	 */
	private void showMyBookingsViewBookingFragment(
			BookingDetails bookingDetails, boolean cancellationAllowed) {
		FragmentTagConstant.CURRENTFRAGMENT = "TAG_MYBOOKING_VIEWBOOKING";
		FragmentManager fm = ((MainActivity) getActivity()).getSupportFragmentManager();
		Fragment fragment = fm
				.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

		// A fragment already registered under the tag is reused as it is, and the details and flag
		// passed here are applied only when a new one is created.
		if (fragment == null) {
			fragment = new MyBookingsViewBooking(bookingDetails,
					cancellationAllowed);
		}
		fm.beginTransaction()
				.replace(R.id.frame_container, fragment,
						FragmentTagConstant.CURRENTFRAGMENT)
				.addToBackStack(FragmentTagConstant.CURRENTFRAGMENT).commit();
	}

	@Override
	public void onClick(View view) {
		// Menu opens the drawer through MainActivity; home hands this activity's support fragment
		// manager to BaseFragmentActivity.getListOfFragment.
		switch (view.getId()) {

		case R.id.imgViewMenu:

			System.out
					.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();

			break;

		case R.id.imgViewHome:
			System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity()
					.getSupportFragmentManager());

			break;
		}

	}
}
