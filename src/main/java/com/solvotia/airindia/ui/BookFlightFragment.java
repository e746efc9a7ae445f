/*
 * Drives the flight-search form: origin and destination airports, a departure date, an optional
 * return date, passenger counts and cabin class, ending in a server query for available flights
 * and a switch to a results screen. onCreateView loads airports from the local database and starts
 * a CustomAsyncTask download when at most one is cached. onClick routes taps to airport search,
 * the two calendar dialogs, the selection dialogs and the search button. The search button sets
 * connectionMode and validates the form before starting the task, and doInBackground and
 * onPostExecute both branch on that shared mode. Dates are kept as hyphen-separated year-month-day
 * strings, turned into display text by dateFormate and into calendars by getCalender. The chosen
 * airports are saved to shared preferences as '#'-joined fields, which initFromToAirport reads
 * back when the form opens.
 */
package com.solvotia.airindia.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvotia.airindia.analytics.AnalyticsManager;
import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.AirportDB;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.parser.AirportlistParser;
import com.solvotia.airindia.parser.FlightListParser;
import com.solvotia.airindia.parser.FlightListParserInternational;
import com.solvotia.airindia.ui.calendar.CalendarViewDeparture;
import com.solvotia.airindia.ui.calendar.arrival.CalendarViewArrival;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Screen for searching and booking a flight
 */
public class BookFlightFragment extends Fragment implements View.OnClickListener,
		CalendarViewDeparture.DialogCallBack,
		CalendarViewArrival.ArrivalDialogCallBack, ServerConnectionListener {

	/**
	 * Request modes that doInBackground and onPostExecute compare against connectionMode to decide
	 * which request to send and how to read its result.
	 */
	public static final int GETAIRPORTLIST = 1, GETLISTOFFLIGHT = 2;
	/**
	 * Static, so every instance of this fragment shares it; it must be set before a
	 * CustomAsyncTask is executed, because both listener callbacks read it.
	 */
	public static int connectionMode = GETAIRPORTLIST;
	/**
	 * Starts false, but onCreateView calls enableDisableRoundTrip once, which flips it, so the
	 * form opens in round-trip mode.
	 */
	boolean isRoundTrip = false;
	/**
	 * Parallel to the R.array.classList entries: picking entry i in the class dialog stores
	 * classType[i], so both arrays must keep the same order.
	 */
	private String[] classType = { "economy", "businessclass", "firstclass" };
	/**
	 * Stays empty until a class is picked; the search validation treats anything shorter than two
	 * characters as unselected and reopens the class dialog.
	 */
	private String selectedClass = "";
	private SharedPrefDB sharedPref;

	TextView txtOneWay, txtRoundTrip;
	private RelativeLayout rlDeparture, rlReturn;

	private AirportlistParser airPortParser;
	private FlightListParser flightListParser;
	private FlightListParserInternational flightListParserInternational;
	private AirportDB airPortDb;
	/**
	 * Filled from AirportDB in initAirPortList; it keeps its previous value if that load throws.
	 */
	private ArrayList<Airport> airPortList;

	private LinearLayout llAdults, llChildren, llInfant, llClass;
	private TextView txtFrom, txtTo, txtDeparture, txtReturn, txtAdults,
			txtChildren, txtInfant, txtClass;
	private ImageButton imgBtnSearchFlight;
	private CalendarViewArrival calenderArrival;
	private CalendarViewDeparture calenderDept;

	/**
	 * Set from saved preferences at start or by updateAirport; the flight request and its result
	 * handling call isInternational on the destination.
	 */
	private Airport airportSrc, airportDestination;

	private Booking booking;
	/**
	 * Hyphen-separated year-month-day strings taken from the calendar adapters and callbacks;
	 * display text is derived from them and never stored back.
	 */
	private String departureDate, arrivalDate;

	TextView txtTextReturn;

	TextView mTitleTextView;
	ImageView imgVHome, imgVMenu, imgVMaharaja;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		((MainActivity) getActivity()).doOrientationPortrait();

		View view = inflater.inflate(R.layout.bookaflight, null, false);

		airPortParser = new AirportlistParser(getActivity());
		flightListParser = new FlightListParser(getActivity());
		flightListParserInternational = new FlightListParserInternational(
				getActivity());

		sharedPref = new SharedPrefDB(getActivity());

		// Must run before initView, which reads each calendar adapter's current date string to set
		// the default departure and return dates.
		initCalender();
		initView(view);
		initAirPortList();

		// A cached list of one airport or fewer is treated as not yet downloaded, so the server
		// list is fetched; with no network only a message is shown.
		if (airPortList.size() <= 1) {

			if (((MainActivity) getActivity()).checkNetworkStatus()) {

				// Set before executing so that doInBackground sends the airport-list request and
				// onPostExecute takes the airport branch.
				connectionMode = GETAIRPORTLIST;
				new CustomAsyncTask(this, getActivity(), "Please wait")
						.execute("");
			} else {
				((MainActivity) getActivity())
						.showDialog("Unable to process your request at this moment. Please try again later.");
			}
		}

		// The first toggle switches the new form to round trip, styles the tabs and shows the
		// return date, clamped so it is not before departure.
		enableDisableRoundTrip();
		return view;
	}

	private void initView(View view) {

		txtOneWay = (TextView) view.findViewById(R.id.txtOneWay);
		txtRoundTrip = (TextView) view.findViewById(R.id.txtRoundTrip);

		txtOneWay.setOnClickListener(this);
		txtRoundTrip.setOnClickListener(this);

		rlDeparture = (RelativeLayout) view.findViewById(R.id.rlDeparture);
		rlReturn = (RelativeLayout) view.findViewById(R.id.rlReturn);

		llAdults = (LinearLayout) view.findViewById(R.id.llAdultsDropDown);
		llChildren = (LinearLayout) view.findViewById(R.id.llChildrenDropDown);
		llInfant = (LinearLayout) view.findViewById(R.id.llInfantDropDown);
		llClass = (LinearLayout) view.findViewById(R.id.llClass);

		txtDeparture = (TextView) view.findViewById(R.id.txtDeparture);
		txtReturn = (TextView) view.findViewById(R.id.txtReturn);
		txtAdults = (TextView) view.findViewById(R.id.txtAdults);
		txtChildren = (TextView) view.findViewById(R.id.txtChildren);
		txtInfant = (TextView) view.findViewById(R.id.txtInfant);
		txtClass = (TextView) view.findViewById(R.id.txtClass);

		txtTextReturn = (TextView) view.findViewById(R.id.txtTextReturn);

		imgBtnSearchFlight = (ImageButton) view
				.findViewById(R.id.imgBtnSearchFlight);

		// Each counter starts at the first entry of its array; the search later parses these texts
		// as integers.
		txtAdults.setText(getResources().getStringArray(
				R.array.adultspasswngernumberList)[0]);
		txtChildren.setText(getResources().getStringArray(
				R.array.passwngernumberList)[0]);
		txtInfant.setText(getResources().getStringArray(
				R.array.passwngernumberList)[0]);

		txtClass.setText("-");

		// Both dates default to the calendars' current date strings and are shown in the short
		// "EEE, dd MMM" form produced by dateFormate.
		departureDate = calenderDept.adapter.curentDateString;
		String sTemp1 = dateFormate(departureDate);
		txtDeparture.setText(sTemp1);

		arrivalDate = calenderArrival.adapter.curentDateString;
		sTemp1 = dateFormate(arrivalDate);
		txtReturn.setText(sTemp1);

		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.bookflight));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);

		txtFrom = (TextView) view.findViewById(R.id.txtFrom);
		txtTo = (TextView) view.findViewById(R.id.txtTo);

		initFromToAirport();

		txtFrom.setOnClickListener(this);
		txtTo.setOnClickListener(this);
		txtDeparture.setOnClickListener(this);
		txtReturn.setOnClickListener(this);

		rlDeparture.setOnClickListener(this);
		rlReturn.setOnClickListener(this);

		llAdults.setOnClickListener(this);
		llChildren.setOnClickListener(this);
		llInfant.setOnClickListener(this);
		llClass.setOnClickListener(this);

		imgBtnSearchFlight.setOnClickListener(this);

		// The greyed return background applies until enableDisableRoundTrip sets the active one.
		rlReturn.setBackgroundResource(R.drawable.calbgd);
	}

	/**
	 * Restores the last origin and destination from strings saved by updateAirport as
	 * city#name#code#country#apis; the length-over-five and '#' checks skip unset values, and
	 * split yields the five fields in that order.
	 */
	private void initFromToAirport() {

		String fromAirport = sharedPref.getDefaultFromAirport();

		if (fromAirport.length() > 5 && fromAirport.contains("#")) {

			String[] temp = fromAirport.split("#");
			String airPortCity = temp[0];
			String airPortName = temp[1];
			String airPortCode = temp[2];
			String country = temp[3];
			String isApis = temp[4];
			txtFrom.setText(airPortName);

			// The sixth Airport field has no saved value, so it is rebuilt as an empty string.
			Airport airport = new Airport(airPortCode, airPortCity,
					airPortName, country, isApis, "");
			airportSrc = airport;
		}

		String toAirport = sharedPref.getDefaultToAirport();

		if (toAirport.length() > 5 && toAirport.contains("#")) {

			String[] temp = toAirport.split("#");
			String airPortCity = temp[0];
			String airPortName = temp[1];
			String airPortCode = temp[2];
			String country = temp[3];
			String isApis = temp[4];
			txtTo.setText(airPortName);

			Airport airport = new Airport(airPortCode, airPortCity, airPortName,
					country, isApis, "");
			airportDestination = airport;
		}
	}

	private void initAirPortList() {

		// Any database error is printed and swallowed, so onCreateView continues with whatever
		// airPortList held.
		try {
			airPortDb = new AirportDB(getActivity());
			airPortList = airPortDb.getAllAirport(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parses dateStr with the legacy Date(String) parser and reformats it with the given
	 * SimpleDateFormat pattern; text that parser rejects throws IllegalArgumentException.
	 */
	public String dateFormat(String dateStr, String dateFormat) {

		Date dNow = new Date(dateStr);
		SimpleDateFormat ft = new SimpleDateFormat(dateFormat);
		String finalFormat = ft.format(dNow);
		return finalFormat;
	}

	@Override
	public void onClick(View v) {
		// The switch handles only the menu and home icons; after it, the if chain below matches
		// none of those views, so each tap runs one branch at most.
		switch (v.getId()) {

		case R.id.imgViewMenu:
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();

			break;

		case R.id.imgViewHome:

			System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity()
					.getSupportFragmentManager());
			System.out.println("**** BOOKING FLIGHT FRAGMENT *****");

			break;
		}
		if (v == txtFrom || v == txtTo) {

			// The tag is set before it is used for the lookup and the transaction; the lookup
			// result is not kept.
			FragmentTagConstant.CURRENTFRAGMENT = "AIRPORTSEARCH";
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager
					.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			// The boolean is true when the origin field was tapped, telling the search screen
			// which end of the route the chosen airport is for.
			Fragment fragment = new AirportSearchFragment(v == txtFrom ? true
					: false);
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			transaction.add(R.id.frame_container, fragment,
					FragmentTagConstant.CURRENTFRAGMENT);
			// Hiding instead of replacing keeps this fragment and its field values alive, and the
			// back stack entry brings it back on Back.
			transaction.hide(this);
			transaction
					.addToBackStack(FragmentTagConstant.CURRENTFRAGMENT);
			transaction.commit();

		} else if (v == txtDeparture || v == rlDeparture) {

			calenderDept.show(getFragmentManager(), "Test");

		} else if (v == txtReturn || v == rlReturn) {

			// In one-way mode the return area ignores taps, so no return date can be picked.
			if (isRoundTrip) {
				calenderArrival.show(getFragmentManager(), "Test");
			}

		} else if (v == llChildren || v == llInfant) {

			showPassengerList(v);

		} else if (v == llAdults) {

			showAdultPassengerList(v);

		}
		else if (v == llClass) {

			showClassList();

		} else if (v == imgBtnSearchFlight) {

			if (((MainActivity) getActivity()).checkNetworkStatus()) {

				// The mode is set before validation, so a rejected form leaves it at
				// GETLISTOFFLIGHT without starting any request.
				connectionMode = GETLISTOFFLIGHT;
				showSearchFlightFragment();

			} else {
				((MainActivity) getActivity())
						.showDialog("Unable to process your request at this moment. Please try again later.");
			}

		} else if (v == txtOneWay || v == txtRoundTrip) {

			// only toggle when the tapped tab is not already selected
			if ((v == txtOneWay && (isRoundTrip == false))
					|| ((v == txtRoundTrip) && (isRoundTrip == true))) {
			} else {
				// Reached only when the tapped tab is not the current mode, so each real switch
				// flips isRoundTrip once.
				enableDisableRoundTrip();
			}

		}

	}

	/**
	 * Flips the trip mode and restyles the tabs. Entering round trip shows arrivalDate again,
	 * moved up to the departure date if it is earlier. Leaving it blanks the shown return date,
	 * but arrivalDate keeps its value for a later switch back.
	 */
	private void enableDisableRoundTrip() {

		isRoundTrip = !isRoundTrip;

		if (isRoundTrip) {
			txtTextReturn.setTextColor(getResources().getColor(
					R.color.formheadercolor));
			txtRoundTrip.setBackgroundColor(getResources().getColor(
					R.color.tabselected));
			txtOneWay.setBackgroundColor(getResources().getColor(
					R.color.tabbg));

			rlReturn.setBackgroundResource(R.drawable.calbg);

			manageArrivalDateAsPerDeparture();
			txtReturn.setText(dateFormate(arrivalDate));
		} else {
			txtTextReturn.setTextColor(getResources().getColor(
					R.color.logintextcolor));

			txtRoundTrip.setBackgroundColor(getResources()
					.getColor(R.color.tabbg));
			txtOneWay.setBackgroundColor(getResources().getColor(
					R.color.tabselected));
			rlReturn.setBackgroundResource(R.drawable.calbgd);

			txtReturn.setText("");

		}
	}

	/**
	 * Stops the return date from falling before departure: if departure is the 12th and return the
	 * 10th of the same month, arrivalDate becomes the departure string. Both calendars take the
	 * current time of day, so the comparison works by calendar day.
	 */
	private void manageArrivalDateAsPerDeparture() {

		GregorianCalendar calDeparture = getCalender(departureDate);

		GregorianCalendar calArrival = getCalender(arrivalDate);

		if (calArrival.compareTo(calDeparture) < 0) {

			arrivalDate = departureDate;
			txtReturn.setText(dateFormate(arrivalDate));

		}

	}

	/**
	 * Creates each calendar dialog only once per fragment instance; passing this registers the
	 * fragment for the date callbacks below.
	 */
	private void initCalender() {

		if (calenderDept == null)
			calenderDept = CalendarViewDeparture.getInstance(this);

		if (calenderArrival == null)
			calenderArrival = CalendarViewArrival.getInstance(this);

	}

	// on Departure Calender Click Update the departure Date
	@Override
	public void handleCallBack(String selectedDate) {

		// The new departure day goes to the return calendar before the field is updated, so that
		// calendar knows the current departure day.
		GregorianCalendar departureCal = getCalender(selectedDate);
		calenderArrival.setDepartureCalender(departureCal);
		departureDate = selectedDate;

		String sTemp = dateFormate(departureDate);
		txtDeparture.setText(sTemp);

		// In round-trip mode a later departure can push the return date forward through the clamp.
		if (isRoundTrip) {
			manageArrivalDateAsPerDeparture();
		}

	}

	// on Arrival Calender Click Update the arrival Date
	@Override
	public void handleArrivalCallBack(String s) {

		// The chosen return date is kept even in one-way mode but is shown, and checked against
		// departure, only for round trips.
		arrivalDate = s;
		if (isRoundTrip) {
			txtReturn.setText(dateFormate(arrivalDate));
			manageArrivalDateAsPerDeparture();
		}

	}

	@Override
	public String doInBackground() {

		if (connectionMode == GETAIRPORTLIST) {

			airPortParser.getDataPost("https://203.0.113.10:8080/ai/client/getAirpots.html");

		} else if (connectionMode == GETLISTOFFLIGHT) {

			// A new Booking is built for each search from the current form state; the counts are
			// parsed from the passenger fields as they are shown.
			booking = new Booking();

			int numAdults = Integer.parseInt(txtAdults.getText().toString());
			int numChildren = Integer.parseInt(txtChildren.getText().toString());
			int numInfant = Integer.parseInt(txtInfant.getText().toString());

			booking.airportSrc = airportSrc;
			booking.airportDest = airportDestination;

			booking.departuredate = departureDate;
			booking.isRoundTrip = isRoundTrip;

			// Only round trips carry a return date in the booking; the server request below sends
			// only the departure date.
			if (isRoundTrip) {
				booking.arrivalDate = arrivalDate;
			}

			booking.adults = numAdults;
			booking.children = numChildren;
			booking.infant = numInfant;
			booking.cabin = selectedClass;

			System.out.println("** DEPARTURE DATE : " + departureDate);
			// The destination decides between the international and domestic endpoints, each with
			// its own parser whose result onPostExecute reads using the same test.
			if (airportDestination.isInternational()) {

				flightListParserInternational.getDataPost(
						"https://203.0.113.10:8080/ai/client/getAvaliabilityInternational.html",
						airportSrc, airportDestination, departureDate,
						numAdults, numChildren, numInfant, selectedClass);
			}

			else {

				flightListParser.getDataPost(
						"https://203.0.113.10:8080/ai/client/getAvaliability.html", airportSrc,
						airportDestination, departureDate, numAdults,
						numChildren, numInfant, selectedClass);
			}

		}

		return null;

	}

	@Override
	public void onPostExecute() {

		// The airport download needs no follow-up here; the airport-list branch does nothing.
		if (connectionMode == GETAIRPORTLIST) {

		} else if (connectionMode == GETLISTOFFLIGHT) {

			if (airportDestination.isInternational()) {

				// The search counts as successful only when the parser's response code equals
				// GET_LISTOFFLIGHT; any other code shows the parser's response message.
				if (ServerConstant.ResponseCode.GET_LISTOFFLIGHT
						.compareTo(Long.valueOf(flightListParserInternational
								.getResponseCode())) == 0) {

					ArrayList<Flight> arrFlights = flightListParserInternational
							.getArrFlight();

					// A successful response with no flights shows the no-flights message instead
					// of opening the results screen.
					if (arrFlights.size() > 0) {

						HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap = flightListParserInternational
								.getFlightSeqFareMap();

						FragmentTagConstant.CURRENTFRAGMENT = "SearchFlight";

						FragmentManager fragmentManager = ((MainActivity) getActivity())
								.getSupportFragmentManager();
						Fragment fragment = new FlightListFragment();
						Bundle b = new Bundle();
						// Results, the fare map, the booking and the destination airport go to the
						// results fragment as serializable arguments under these keys.
						b.putSerializable("flightArray", arrFlights);
						b.putSerializable("FLIGHTFAREMAP", flightSeqFareMap);
						b.putSerializable("booking", booking);
						b.putSerializable("destinationAirport",
								airportDestination);
						fragment.setArguments(b);

						FragmentTransaction transaction = fragmentManager
								.beginTransaction();
						transaction.add(R.id.frame_container, fragment);
						// The form is hidden, not removed, and the back stack entry named after
						// this class lets Back return to it with its selections.
						transaction.hide(this);
						transaction
								.addToBackStack(BookFlightFragment.class
										.getName());
						transaction.commit();

					} else {
						((MainActivity) getActivity())
								.showDialog(getActivity()
										.getResources()
										.getString(R.string.noflightforsearch));
					}

				} else {
					((MainActivity) getActivity())
							.showDialog(flightListParserInternational
									.getResponseMessage());

				}

			}

			else {

				// Domestic branch: same success test and screen switch as above, using the
				// domestic parser.
				if (ServerConstant.ResponseCode.GET_LISTOFFLIGHT
						.compareTo(Long.valueOf(flightListParser.getResponseCode())) == 0) {

					ArrayList<Flight> arrFlights = flightListParser
							.getArrFlight();
					if (arrFlights.size() > 0) {

						HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap = flightListParser
								.getFlightSeqFareMap();

						FragmentTagConstant.CURRENTFRAGMENT = "SearchFlight";

						FragmentManager fragmentManager = ((MainActivity) getActivity())
								.getSupportFragmentManager();
						Fragment fragment = new FlightListFragment();
						Bundle b = new Bundle();
						b.putSerializable("flightArray", arrFlights);
						b.putSerializable("FLIGHTFAREMAP", flightSeqFareMap);
						b.putSerializable("booking", booking);
						b.putSerializable("destinationAirport",
								airportDestination);
						fragment.setArguments(b);

						FragmentTransaction transaction = fragmentManager
								.beginTransaction();
						transaction.add(R.id.frame_container, fragment);
						transaction.hide(this);
						transaction.addToBackStack(BookFlightFragment.class.getName());
						transaction.commit();
					} else {
						((MainActivity) getActivity())
								.showDialog(getActivity().getResources()
										.getString(R.string.noflightforsearch));
					}

				} else {
					((MainActivity) getActivity()).showDialog(flightListParser
							.getResponseMessage());

				}

			}

		}

	}

	/**
	 * One dialog serves both children and infants; the tapped view decides which counter receives
	 * the picked entry.
	 */
	private void showPassengerList(final View view) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Select number ");
		final String[] sTemp = getResources().getStringArray(
				R.array.passwngernumberList);
		getResources().getStringArray(R.array.passwngernumberList);
		builder.setItems(sTemp, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {

				if (view == llChildren) {
					txtChildren.setText(sTemp[item]);
				} else if (view == llInfant) {
					txtInfant.setText(sTemp[item]);
				}

			}

		});
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Adults use their own array, whose first entry is also the default set in initView.
	 */
	private void showAdultPassengerList(final View view) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Select number ");
		final String[] sTemp = getResources().getStringArray(
				R.array.adultspasswngernumberList);

		builder.setItems(sTemp, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {

				if (view == llAdults) {
					txtAdults.setText(sTemp[item]);
				} 

			}

		});
		AlertDialog alert = builder.create();
		alert.show();

	}
	private void showClassList() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Select Class ");
		final String[] sTemp = getResources().getStringArray(R.array.classList);

		builder.setItems(sTemp, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {

				txtClass.setText(sTemp[item]);

				// The shown label and the stored class key come from the same position, so the two
				// arrays must stay aligned.
				selectedClass = classType[item];

			}

		});
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Checks the form in order and stops at the first failure: origin and destination present and
	 * different, a class chosen, passengers present, adults plus children at most nine, and
	 * infants no more than adults. For example, 6 adults and 4 children give 10 and are rejected,
	 * and 2 adults with 3 infants are rejected.
	 */
	private void showSearchFlightFragment() {

		int adt = Integer.parseInt(txtAdults.getText().toString());
		int chd = Integer.parseInt(txtChildren.getText().toString());
		int inf = Integer.parseInt(txtInfant.getText().toString());

		if (txtFrom.getText().length() < 1) {

			((MainActivity) getActivity()).showDialog(getResources().getString(
					R.string.enter_src));

		} else if (txtTo.getText().length() < 1) {

			((MainActivity) getActivity()).showDialog(getResources().getString(
					R.string.enter_dest));

		} else if (txtFrom.getText().toString().trim()
				.equals(txtTo.getText().toString().trim())) {

			((MainActivity) getActivity())
					.showDialog("The origin and destination cannot be the same, please reselect itinerary");

		} else if ((txtClass.getText().length() < 2)
				|| (selectedClass.length() < 2)) {

			// A missing class opens the class dialog instead of showing a message; the search has
			// to be tapped again afterwards.
			showClassList();

		} else if (txtAdults.getText().equals("0")
				&& txtChildren.getText().equals("0")
				&& txtInfant.getText().equals("0")) {

			((MainActivity) getActivity()).showDialog(getResources().getString(
					R.string.no_passenger));

		} else if ((adt + chd) > 9) {

			((MainActivity) getActivity())
					.showDialog("You can book for upto nine (9) passengers only (including adults and children) per booking");

		} else if (inf > adt) {

			((MainActivity) getActivity())
					.showDialog("The number of infants cannot exceed the number of adults booked.");

		} else {
			// Records a search event and starts the request; connectionMode was already set to
			// GETLISTOFFLIGHT in onClick.
			new AnalyticsManager(getActivity()).doAnalyse("Search Flight",
					"Search Flight", "Search Flight");
			new CustomAsyncTask(this, getActivity(), "Please wait")
					.execute("");
		}
	}

	/**
	 * Stores the picked airport as origin or destination, shows its name and saves it as five
	 * '#'-joined fields, in the order initFromToAirport reads back.
	 */
	public void updateAirport(Airport airport, final boolean from) {

		if (from) {
			airportSrc = airport;
			txtFrom.setText(airport.getAirPortName());
			sharedPref.setDefaultFromAirport(airport.getAirPortCity()
					+ "#" + airport.getAirPortName()
					+ "#" + airport.getAirPortCode() + "#"
					+ airport.getCountry() + "#"
					+ airport.getCountryAPIS());
		} else {
			airportDestination = airport;
			txtTo.setText(airport.getAirPortName());
			sharedPref.setDefaultToAirport(airport.getAirPortCity()
					+ "#" + airport.getAirPortName()
					+ "#" + airport.getAirPortCode() + "#"
					+ airport.getCountry() + "#"
					+ airport.getCountryAPIS());
		}

	}

	/**
	 * Turns a year-month-day string into "EEE, dd MMM" text. The month is 1-based in the string
	 * and 0-based in Calendar, hence the minus one. On any parse failure the input is returned
	 * unchanged, so an empty string stays empty.
	 */
	private String dateFormate(String date) {

		try {

			String[] sTemp = date.split("-");

			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, Integer.parseInt(sTemp[0]));
			cal.set(Calendar.MONTH, Integer.parseInt(sTemp[1]) - 1);
			cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(sTemp[2]));

			SimpleDateFormat sdf = new SimpleDateFormat();
			String DATE_FORMAT = "EEE, dd MMM";
			sdf.applyPattern(DATE_FORMAT);
			date = sdf.format(cal.getTime());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Builds a calendar for the given day, keeping the current time of day; unlike dateFormate it
	 * has no try block, so a malformed string throws to the caller.
	 */
	private GregorianCalendar getCalender(String date) {

		String[] sTemp = date.split("-");

		GregorianCalendar cal = (GregorianCalendar) Calendar.getInstance();
		cal.set(Calendar.YEAR, Integer.parseInt(sTemp[0]));
		cal.set(Calendar.MONTH, Integer.parseInt(sTemp[1]) - 1);
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(sTemp[2]));

		return cal;
	}
	
	
	
	
}
