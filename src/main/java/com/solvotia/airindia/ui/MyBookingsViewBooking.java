/*
 * Shows one booking's details: booking attributes, a passenger name row, and flight details for
 * one itinerary or for the first two, along with email, fare rule and cancellation actions. Each
 * server action follows the same pattern. A parser is built for an endpoint, a CustomAsyncTask
 * calls its getDataPost in doInBackground, and onPostExecute compares the parser's response code
 * with a ServerConstant code to choose between navigating and showing the response message.
 * Cancellation is a two-step flow held in hasAcceptedDialogAgreement: the first tap asks for
 * confirmation, and a later tap with the checkbox ticked posts the cancel request. bookingDetails
 * and cancellationAllowed are set only by the two-argument constructor.
 */
package com.solvotia.airindia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.analytics.AnalyticsManager;
import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.BookingDetails;
import com.solvotia.airindia.model.BookingPassengerDetails;
import com.solvotia.airindia.model.FareRuleData;
import com.solvotia.airindia.model.Itinerary;
import com.solvotia.airindia.parser.BookingCancelParser;
import com.solvotia.airindia.parser.BookingPassengerDetailsParser;
import com.solvotia.airindia.parser.EmailTicketParser;
import com.solvotia.airindia.parser.FareRuleParserMyBooking;
import com.solvotia.airindia.viewbuilder.BookingAttributesViewBuilder;
import com.solvotia.airindia.viewbuilder.FlightDetailsReturnViewBuilder;
import com.solvotia.airindia.viewbuilder.FlightDetailsViewBuilder;
import com.solvotia.airindia.viewbuilder.PassengerNameViewDetailsViewBuilder;

import java.text.ParseException;

public class MyBookingsViewBooking extends Fragment implements OnClickListener {
	/**
	 * Source for every row and request on this screen; when null, onCreateView builds no view.
	 */
	BookingDetails bookingDetails;

	private TextView mTitleTextView;
	private ImageView imgVHome;
	private ImageView imgVMenu;
	private ImageView imgVMaharaja;

	private TextView txtEmailTicket;
	private TextView txtViewFareRules;
	private TextView txtTicketModification;
	private CheckBox chkbxConfirmCancellation;

	/**
	 * Recreated on every showDialog call; only the latest builder is kept.
	 */
	private AlertDialog.Builder mDialogbuilder;
	
	/**
	 * Held on the fragment rather than in the view and read again in onCreateView, so a rebuilt
	 * view on the same instance returns to the cancellation step the user had reached.
	 */
	private boolean hasAcceptedDialogAgreement;
	/**
	 * When false the cancel button is hidden and no cancel listener is attached.
	 */
	boolean cancellationAllowed;

	public MyBookingsViewBooking() {
	}

	public MyBookingsViewBooking(BookingDetails bookingDetails,
			boolean cancellationAllowed) {
		this.bookingDetails = bookingDetails;
		this.cancellationAllowed = cancellationAllowed;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (bookingDetails == null) {
			return null;
		}
		((MainActivity) getActivity()).doOrientationPortrait();
		View parentView = inflater.inflate(R.layout.mybookings_viewbooking,
				null, false);

		mTitleTextView = (TextView) parentView.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.mybookings));
		imgVHome = (ImageView) parentView.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) parentView.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) parentView.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		
		chkbxConfirmCancellation = (CheckBox) parentView
				.findViewById(R.id.chkbxConfirmCancellation);
		txtEmailTicket = (TextView) parentView
				.findViewById(R.id.txtEmailTicket);
		txtViewFareRules = (TextView) parentView
				.findViewById(R.id.txtViewFareRules);
		txtTicketModification = (TextView) parentView
				.findViewById(R.id.txtTicketModification);

		txtViewFareRules.setOnClickListener(this);
		txtEmailTicket.setOnClickListener(this);
		
		// Restores the visibility pair for the current step: the checkbox shows only after the
		// confirmation was accepted, and the email and modification links show only before it.
		if(hasAcceptedDialogAgreement){
			chkbxConfirmCancellation.setVisibility(View.VISIBLE);
			txtEmailTicket.setVisibility(View.GONE);
			txtTicketModification.setVisibility(View.GONE);
		}else{
			chkbxConfirmCancellation.setVisibility(View.GONE);
			txtEmailTicket.setVisibility(View.VISIBLE);
			txtTicketModification.setVisibility(View.VISIBLE);
		}

		final View imgBtnCancel = parentView.findViewById(R.id.imgBtnCancel);
		if (cancellationAllowed) {

			imgBtnCancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// First step: nothing is sent until the user accepts the dialog.
					if (!hasAcceptedDialogAgreement) {
						showDialog(
								getActivity(),
								getResources().getString(
										R.string.cancelbooking),
								getResources().getString(
										R.string.cancellationmessage),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

										// Setting the flag here routes the next cancel tap into
										// the else branch below.
										hasAcceptedDialogAgreement = true;
										
										chkbxConfirmCancellation.setVisibility(View.VISIBLE);
										txtEmailTicket.setVisibility(View.GONE);
										txtTicketModification.setVisibility(View.GONE);
										
									}
								},
								new DialogInterface.OnClickListener() {
									// Does nothing, so the dialog closes and the flag stays false.
									public void onClick(
											DialogInterface dialog, int id) {

									}
								});

					} 
					
					else {

						// An unticked box only prompts the user to agree, and no request is sent.
						if (!chkbxConfirmCancellation.isChecked()) {	
							((BaseFragmentActivity) getActivity()).showDialog(getResources().getString(R.string.agree_cancellation_terms));
						} else {

							// The analytics event is recorded before the request, so it is logged
							// whether or not the server accepts the cancellation.
							new AnalyticsManager(MyBookingsViewBooking.this
									.getActivity()).doAnalyse("Cancel Ticket",
									"Cancel Ticket", "Cancel Ticket");

							// The cancel request carries both the reference number and the PNR,
							// plus the activity.
							final BookingCancelParser bookingCancelParser = new BookingCancelParser(
									"https://203.0.113.10:8080/ai/client/myBookingCancelPnr.html",
									bookingDetails.getReferenceNo(),
									bookingDetails.getPnrNo(), getActivity());
							CustomAsyncTask asyncTask = new CustomAsyncTask(
									new ServerConnectionListener() {

										@Override
										public void onPostExecute() {

											// Only PNR_FOUNDCANCEL leads to the summary screen;
											// any other code shows the server's message and leaves
											// this screen as it was.
											if (ServerConstant.ResponseCode.PNR_FOUNDCANCEL
													.compareTo(Long.valueOf(bookingCancelParser
															.getResponseCode())) == 0) {
												MyBookingsViewBooking.this
														.showMyBookingCancellationSummary();

											} else {
												((BaseFragmentActivity) getActivity())
														.showDialog(bookingCancelParser
																.getResponseMsg());
											}
										}

										@Override
										public String doInBackground() {
											bookingCancelParser.getDataPost();
											return null;
										}
									}, getActivity(), getResources()
											.getString(R.string.please_wait));
							asyncTask.execute("");
						}
					}
				}

			});
		} else {
			imgBtnCancel.setVisibility(View.GONE);
		}

		// Despite its name this is the llViewBooking container; the addView calls below fix the
		// on-screen order: attributes, passenger row, flight details.
		LinearLayout llActiveBookings = (LinearLayout) parentView
				.findViewById(R.id.llViewBooking);

		llActiveBookings.addView((new BookingAttributesViewBuilder(
				bookingDetails.getPnrNo(), bookingDetails.getReferenceNo(),
				bookingDetails.getBookingDate())).getView(getActivity()));

		// Handed to the passenger name builder, which attaches it to that row; a tap fetches the
		// traveller details for this booking's reference number.
		OnClickListener viewDetailsOnClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				final BookingPassengerDetailsParser bookingPassengerDetailsParser = new BookingPassengerDetailsParser(
						"https://203.0.113.10:8080/ai/client/bookingDetailsTravller.html",
						bookingDetails.getReferenceNo());
				CustomAsyncTask asyncTask = new CustomAsyncTask(
						new ServerConnectionListener() {

							@Override
							public void onPostExecute() {

								// There is no else branch, so any other response code leaves the
								// screen unchanged and shows no message.
								if (ServerConstant.ResponseCode.MY_BOOKING_TRAVELLER_FOUND
										.compareTo(Long.valueOf(bookingPassengerDetailsParser
												.getResponseCode())) == 0) {

									showMyBookingsPassengerDetailsFragment(bookingPassengerDetailsParser
											.getBookingPassengerDetails());
								}
							}

							// Always builds a new MyBookingsPassengerDetails and replaces the
							// container with it, pushing the transaction on the back stack under
							// the tag.
							private void showMyBookingsPassengerDetailsFragment(
									BookingPassengerDetails bookingDetailsPassenger) {

								FragmentTagConstant.CURRENTFRAGMENT = "TAG_MYBOOKING_VIEWPASSENGERDETAILS";
								FragmentManager fm = ((MainActivity) getActivity())
										.getSupportFragmentManager();
								fm.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

								Fragment fragment = new MyBookingsPassengerDetails(
										bookingDetailsPassenger);
								fm.beginTransaction()
										.replace(
												R.id.frame_container,
												fragment,
												FragmentTagConstant.CURRENTFRAGMENT)
										.addToBackStack(
												FragmentTagConstant.CURRENTFRAGMENT)
										.commit();
							}

							@Override
							public String doInBackground() {
								bookingPassengerDetailsParser.getDataPost();
								return null;
							}
						}, getActivity(), getResources().getString(
								R.string.please_wait));
				asyncTask.execute("");
			}
		};

		View mView = (new PassengerNameViewDetailsViewBuilder(
				bookingDetails.passengerName)).getView(getActivity(),
				viewDetailsOnClickListener);
		llActiveBookings.addView(mView);

		/* Adding Flight Details */
		if (bookingDetails.getItineraries().size() == 1) {
			try {
				llActiveBookings
						.addView((new FlightDetailsViewBuilder((Itinerary) bookingDetails
								.getItineraries().get(0), bookingDetails
								.getPrice())).getView(getActivity()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			try {
				llActiveBookings
						.addView((new FlightDetailsReturnViewBuilder(
								(Itinerary) bookingDetails.getItineraries().get(0),
								(Itinerary) bookingDetails.getItineraries().get(1),
								bookingDetails.getPrice()))
								.getView(getActivity()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return parentView;
	}

	/**
	 * Same tag, lookup, reuse and replace steps as the list screen's navigation; a fragment found
	 * under the tag is reused without the current bookingDetails.
	 */
	private void showMyBookingCancellationSummary() {
		FragmentTagConstant.CURRENTFRAGMENT = "TAG_MYBOOKING_CANCELBOOKINGSUMMARY";
		FragmentManager fm = ((MainActivity) getActivity()).getSupportFragmentManager();
		Fragment fragment = fm
				.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

		if (fragment == null) {
			fragment = new MyBookingsCancellationSummary(bookingDetails);
		}
		fm.beginTransaction()
				.replace(R.id.frame_container, fragment,
						FragmentTagConstant.CURRENTFRAGMENT)
				.addToBackStack(FragmentTagConstant.CURRENTFRAGMENT).commit();
	}

	/**
	 * The title is set only when non-null; the Yes and Cancel labels come from string resources,
	 * and each button runs the listener passed in.
	 */
	public void showDialog(Activity mContext, String title,
			CharSequence message, DialogInterface.OnClickListener yes,
			DialogInterface.OnClickListener cancel) {
		mDialogbuilder = new AlertDialog.Builder(mContext);

		if (title != null)
			mDialogbuilder.setTitle(title);

		mDialogbuilder.setMessage(message);
		mDialogbuilder.setPositiveButton(
				getResources().getString(R.string.yes), yes);
		mDialogbuilder.setNegativeButton(
				getResources().getString(R.string.cancel), cancel);
		mDialogbuilder.show();
	}

	@Override
	public void onClick(View view) {
		// The switch handles only the header buttons; the if chain after it then checks the fare
		// rule and email views, which never match the header ids.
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

		if (view == txtViewFareRules) {
			callFareRule();

		} else if (view == txtEmailTicket) {

			// The email request needs only the reference number, so it is available before and
			// after the cancellation step.
			final EmailTicketParser emailTicketParser = new EmailTicketParser(
					"https://203.0.113.10:8080/ai/client/mailTicket.html",
					getActivity(), bookingDetails.getReferenceNo());
			CustomAsyncTask asyncTask = new CustomAsyncTask(
					new ServerConnectionListener() {

						@Override
						public void onPostExecute() {

							// A match on EMAIL_TICKET shows the email_sent string; any other code
							// shows the server's own message.
							if (ServerConstant.ResponseCode.EMAIL_TICKET
									.compareTo(Long.valueOf(emailTicketParser
											.getResponseCode())) == 0) {
								((MainActivity) getActivity())
										.showDialog(getResources().getString(R.string.email_sent));
							} else {
								((MainActivity) getActivity())
										.showDialog(emailTicketParser
												.getResponseMsg());
							}

						}

						@Override
						public String doInBackground() {
							emailTicketParser.getDataPost();
							return null;
						}
					}, getActivity(), getResources().getString(
							R.string.please_wait));
			asyncTask.execute("");
		}
	}

	private void callFareRule() {

		// Offline, a fixed message is shown and no request is made.
		if (((MainActivity) getActivity()).checkNetworkStatus()) {
			
			final FareRuleParserMyBooking fareRuleParser = new FareRuleParserMyBooking(
					getActivity(), bookingDetails);
			CustomAsyncTask asyncTask = new CustomAsyncTask(
					new ServerConnectionListener() {

						@Override
						public void onPostExecute() {
							if (ServerConstant.ResponseCode.MY_BOOKING_FARE_RULE_FOUND
									.compareTo(Long.valueOf(fareRuleParser
											.getResponseCode())) == 0) {

								FragmentTagConstant.CURRENTFRAGMENT = "CALLFARERULES";

								FragmentManager fm = ((MainActivity) getActivity())
										.getSupportFragmentManager();
								Fragment fragment = fm
										.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

								// A new CallFareRulesFragment is always created, whatever the
								// lookup above returned, and receives the parsed data in a Bundle
								// under "fareruledata".
								fragment = new CallFareRulesFragment();

								FareRuleData fareRuleData = fareRuleParser
										.getFareRuleData();
								Bundle b = new Bundle();
								b.putSerializable("fareruledata", fareRuleData);
								fragment.setArguments(b);

								FragmentTransaction transaction = fm
										.beginTransaction();
								// Uses add and hide rather than replace, so this fragment and its
								// view, including the checkbox state, stay alive, and popping the
								// back stack shows it again.
								transaction.add(R.id.frame_container, fragment);
								transaction
										.hide(MyBookingsViewBooking.this);
								transaction
										.addToBackStack(MyBookingsViewBooking.class
												.getName());
								transaction.commit();

							} else {
								// Any other response code shows FareRuleDomesticFragment instead,
								// added through this fragment's getFragmentManager with the same
								// add, hide and back stack steps.
								FareRuleDomesticFragment fareRule = FareRuleDomesticFragment
										.newInstance();
								FragmentTransaction transaction = MyBookingsViewBooking.this
										.getFragmentManager().beginTransaction();
								transaction.add(R.id.frame_container, fareRule);
								transaction
										.hide(MyBookingsViewBooking.this);
								transaction
										.addToBackStack(MyBookingsViewBooking.class
												.getName());
								transaction.commit();
							}

						}

						@Override
						public String doInBackground() {
							// This parser takes its endpoint in getDataPost rather than in its
							// constructor.
							fareRuleParser
									.getDataPost("https://203.0.113.10:8080/ai/client/myBookingFareRules.html");
							return null;
						}
					}, getActivity(), getActivity().getResources().getString(
							R.string.please_wait) + "");
			asyncTask.execute("");

		} else {
			((MainActivity) getActivity())
					.showDialog("Unable to process your request at this moment. Please try again later.");
		}
	}

}
