/*
 * Shows one chosen outbound flight as a column of leg rows with its total fare, then moves the
 * booking forward when the user taps next. onCreateView reads the flight, its fare map, the
 * booking and the destination airport from the arguments, builds one inflated row per route leg
 * and fills it. Tapping next starts one background request whose kind is stored in connectionMode:
 * a fare lookup for a one-way trip, or a return-flight search for a round trip. doInBackground and
 * onPostExecute both read that mode, so it must be set before the task starts. Tapping a flight
 * number fetches that leg's details through its own listener, and every navigation adds a new
 * fragment over this one and puts the change on the back stack.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.R;
import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.businesslogic.TravelTime;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightDetailCode;
import com.solvotia.airindia.model.FlightRoute;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.parser.FareDetailParser;
import com.solvotia.airindia.parser.FlightDetailsParser;
import com.solvotia.airindia.parser.FlightListParser;
import com.solvotia.airindia.parser.FlightListParserInternational;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FlightDetailOutbondFragment extends Fragment implements View.OnClickListener, ServerConnectionListener{
	/**
	 * Parallel arrays indexed by route leg: element i holds the views of the row for leg i, and
	 * all are sized to the leg count in onCreateView.
	 */
	private TextView[] txtFlightNumber, txtSrc,txtDest, txtTimeTaken, txtStartTime, 
	txtEndTime, txtStartDate, txtEndDate;
	private TextView txtPrice, mTitleTextView, txtNoteWhenFareInvisible;
	private LinearLayout llFlightContainer;
	private ImageButton imgBtnNext;
	/**
	 * Holds which request the shared async task runs; 0 means no request has been started yet.
	 */
	private int connectionMode = 0;
	/**
	 * The two request kinds stored in connectionMode: fare lookup for a one-way trip,
	 * return-flight search for a round trip.
	 */
	private final int HITFORPRICE = 1, HITFORINBONDFLIGHT = 2;
	private FlightListParser flightListParser;
	private FareDetailParser fareDetailParser;
	private Booking booking;
	private ImageView imgVHome,imgVMenu,imgVMaharaja;
	/**
	 * Fare per route sequence for the outbound search; it is passed on unchanged to the next
	 * screens.
	 */
	private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMapOutBond;
	private FlightListParserInternational flightListParserInternational;
	private FlightDetailCode flightDetailCode;
	private Flight selectedOutbondFlight;
	private Airport airportDestination;
	/**
	 * Set anew on each flight-number tap and read again in that tap's onPostExecute, so a later
	 * tap replaces the parser an earlier one is still using.
	 */
	private FlightDetailsParser flightDetailsParser;	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		((MainActivity)getActivity()).doOrientationPortrait();
		// The layout is inflated without a parent; the fragment transaction attaches the returned
		// view.
		View parentView = inflater.inflate(R.layout.flightdetail, null, false);
		Bundle bundle = this.getArguments();
		flightListParser = new FlightListParser(getActivity());
		flightListParserInternational = new FlightListParserInternational(getActivity());
		selectedOutbondFlight = (Flight)bundle.getSerializable("flightSelected");
		flightSeqFareMapOutBond = (HashMap<FlightRouteSequence, FareDetail>)bundle.getSerializable("FLIGHTFAREMAP");
		booking = (Booking)bundle.getSerializable("booking");
		airportDestination = (Airport)bundle.getSerializable("destinationAirport");
		// The fare is found by the selected flight's route sequence, so the map from the arguments
		// must contain that key.
		FareDetail fareDetail = flightSeqFareMapOutBond.get(selectedOutbondFlight.getFlightRouteSequence());
		flightDetailCode = fareDetail.getFlightDetailCode();
		// The fare parser is built now with the selected flight, booking, fare code and
		// destination, so a later next tap only posts the request.
		fareDetailParser = new FareDetailParser(getActivity(),selectedOutbondFlight,booking,flightDetailCode,airportDestination);
		// Must run before the row loop, because the loop adds rows to llFlightContainer, which
		// initView looks up.
		initView(parentView);
		int flightStop = selectedOutbondFlight.getArrFlightRoute().size();
		// The arrays must exist before getChildFlightView runs, because it stores each row's views
		// into slot index.
		txtFlightNumber = new TextView[flightStop];
		txtSrc=new TextView[flightStop];
		txtDest=new TextView[flightStop];
		txtTimeTaken=new TextView[flightStop];
		txtStartTime=new TextView[flightStop];
		txtEndTime=new TextView[flightStop];
		txtStartDate=new TextView[flightStop];
		txtEndDate=new TextView[flightStop];
		for(int i=0;i<flightStop;i++){
			View view = getChildFlightView(container, i);
			llFlightContainer.addView(view);
			// A separator is added only between rows, so three legs give five children: leg, line,
			// leg, line, leg.
			if(i!=flightStop-1)
				llFlightContainer.addView(getFlightLine());
		}
		// A second pass fills the rows once every array slot has been assigned by the first pass.
		for(int i=0;i<flightStop;i++){
			FlightRoute flightRoute = selectedOutbondFlight.getArrFlightRoute().get(i);
			// The flight number is underlined HTML with a fixed two-letter prefix, marking it as
			// the tappable link set up in getChildFlightView.
			txtFlightNumber[i].setText(Html.fromHtml("<u>"+"AI"+flightRoute.getFlightNumber()+"</u>"));
			txtSrc[i].setText(flightRoute.getSrcCity()+"("+flightRoute.getSrcCode()+")");
			txtDest[i].setText(flightRoute.getDestCity()+"("+flightRoute.getDestCode()+")");
			TravelTime travelTime = new TravelTime(getActivity());
			// TravelTime receives both airports as well as both times, so the duration it shows
			// can take each airport into account.
			travelTime.calculateTravelTime(flightRoute.getDepartureDateTime(), 
					flightRoute.getArrvalDateTime(), flightRoute.getSrcAirPort(), flightRoute.getDestAirport());
			int stop = flightRoute.getStop();
			// Reads, for example, "1 stop, " followed by the computed duration and " Flight".
			txtTimeTaken[i].setText(stop+" stop, "+travelTime.getDiffefrnce()+" Flight");
			txtStartTime[i].setText(flightRoute.getDepartureTime());
			txtEndTime[i].setText(flightRoute.getArrvalTime());
			txtStartDate[i].setText(flightRoute.getDepartureDate());
			txtEndDate[i].setText(flightRoute.getArrvalDate());
		}
		// The total is shown with two decimals after the rupee label; MainActivity then decides
		// from the destination's international flag whether the price or the note view stays
		// visible.
		txtPrice.setText(getResources().getString(R.string.indian_rupees_inr)+" "+decimalFormat(fareDetail.getTotalCost()));
		((MainActivity)getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), txtPrice, txtNoteWhenFareInvisible);
		((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.bookflight));
		((MainActivity)getActivity()).hideActionBarIcon();
		return parentView;
	}
	private String decimalFormat(double cost) {
		// Rounds to two places using the default locale, so 1234.5 becomes "1234.50", and some
		// locales use a comma as the decimal mark.
		return String.format("%.2f", cost);
	}
	private void initView(final View view) {
		llFlightContainer = (LinearLayout)view.findViewById(R.id.llFlightContainer);
		txtPrice = (TextView)view.findViewById(R.id.txtPrice);
		imgBtnNext = (ImageButton)view.findViewById(R.id.imgBtnNext);
		// The next button, home icon and menu icon all share this fragment's onClick.
		imgBtnNext.setOnClickListener(this);
		mTitleTextView = (TextView)view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.bookflight));
		imgVHome = (ImageView)view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView)view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView)view.findViewById(R.id.imgViewMaharaja);
		// Of the three header images only the home icon is shown here.
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		txtNoteWhenFareInvisible = (TextView)view.findViewById(R.id.txtNoteWhenFareInvisible);
	}
	/**
	 * Inflates one leg row against the container for layout parameters without attaching it; the
	 * caller adds it to llFlightContainer.
	 */
	private View getChildFlightView(final ViewGroup container, final int index) {
		View v = getActivity().getLayoutInflater().inflate(R.layout.listitem_flight_detail, container, false);
		txtFlightNumber[index] = (TextView)v.findViewById(R.id.txtFlightNumber);
		// The listener captures index, so each row's tap fetches details for its own leg.
		txtFlightNumber[index].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				flightDetailsParser = new FlightDetailsParser(getActivity(), selectedOutbondFlight.getArrFlightRoute().get(index),flightDetailCode);
				ServerConnectionListener flightDetailsListener = new ServerConnectionListener() {
					
					@Override
					public void onPostExecute() {
						// Success is judged only by whether at least one leg detail came back; an
						// empty list shows the generic retry dialog.
						if(flightDetailsParser.getFlightDetails().getFlightLegDetails().size() > 0){
							goToFlightDetailExtendedFragment();
						}else {
							((MainActivity)getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
						}
					}
					
					@Override
					public String doInBackground() {
						// The result is read from the parser in onPostExecute, so null is returned
						// here.
						flightDetailsParser.getDataPost("https://203.0.113.10:8080/ai/client/flightdetails.html");
						return null;
					}
				};
				// This task uses its own listener, so it does not read or change connectionMode.
				new CustomAsyncTask(flightDetailsListener,getActivity(),"Please wait").execute("");
			}
		});
		txtSrc[index] = (TextView)v.findViewById(R.id.txtSrc);
		txtDest[index] = (TextView)v.findViewById(R.id.txtDest);
		txtTimeTaken[index] = (TextView)v.findViewById(R.id.txtTimeTaken);
		txtStartTime[index] = (TextView)v.findViewById(R.id.txtStartTime);
		txtEndTime[index] = (TextView)v.findViewById(R.id.txtEndTime);
		txtStartDate[index] = (TextView)v.findViewById(R.id.txtStartDate);
		txtEndDate[index] = (TextView)v.findViewById(R.id.txtEndDate);
		return v;
	}
	private View getFlightLine() {
		View v= getActivity().getLayoutInflater().inflate(R.layout.flightline, null, false);
		return v;
	}
	@Override
	public void onClick(final View v) {
		// The switch covers the header icons; the next button is matched by reference below, since
		// its id is not among the cases.
		switch (v.getId()) {
		case R.id.imgViewMenu:
			((MainActivity)getActivity()).setDrawerLayout();
			((MainActivity)getActivity()).setDrawerToggle();
			break;
			// Home icon click
	    case R.id.imgViewHome:
			 // A new BaseFragmentActivity is created only to call getListOfFragment with this
			 // activity's fragment manager.
			 BaseFragmentActivity baseFrag=new BaseFragmentActivity();
			 baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			 break;
		}
		if(v==imgBtnNext){
			// A round trip first searches return flights; a one-way trip goes straight to pricing.
			if(booking.isRoundTrip){
				// The network is checked before the mode is set, so when offline no task starts
				// and the mode keeps its previous value.
				if(((MainActivity)getActivity()).checkNetworkStatus()){
				connectionMode = HITFORINBONDFLIGHT;
				new CustomAsyncTask(this,getActivity(),"Please wait").execute("");
				}
				else {
					((MainActivity)getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
				}
			}else{
				if(((MainActivity)getActivity()).checkNetworkStatus()){
				connectionMode = HITFORPRICE;
				new CustomAsyncTask(this,getActivity(),"Please wait").execute("");
				}
				else {
					((MainActivity)getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
				}
			}
		}
	}
	@Override
	public String doInBackground() {
		// Runs off the main thread; each parser keeps its own response, and onPostExecute reads it
		// using the same mode.
		if(connectionMode==HITFORPRICE){
			fareDetailParser.getDataPost("https://203.0.113.10:8080/ai/client/pricing.html");
		}else if(connectionMode==HITFORINBONDFLIGHT){
			// An international destination uses the international parser and endpoint; the
			// arguments are the same in both branches.
			if(airportDestination.isInternational()){
				// The booking's destination is passed before its source, the reverse of the
				// outbound order, together with the arrival date, so the search is for the return
				// leg.
				flightListParserInternational.getDataPost("https://203.0.113.10:8080/ai/client/getAvaliabilityInternational.html", booking.airportDest, booking.airportSrc, booking.arrivalDate, booking.adults, booking.children, booking.infant, booking.cabin);
			}else{
			flightListParser.getDataPost("https://203.0.113.10:8080/ai/client/getAvaliability.html", booking.airportDest, booking.airportSrc, booking.arrivalDate, booking.adults, booking.children, booking.infant, booking.cabin);
			}
		}
		return null;
	}

	@Override
	public void onPostExecute() {
		// Every branch either opens the next screen or shows a dialog with the parser's message.
		if(connectionMode == HITFORPRICE){
			// PRICING_FOUND is compared with compareTo, which throws if the parser's response code
			// is null.
			if(ServerConstant.ResponseCode.PRICING_FOUND.compareTo(fareDetailParser.getResponseCode())==0){
				goToFareDetailFragment();
			}else {
				((MainActivity)getActivity()).showDialog(fareDetailParser.getResponseMsg());
			}
		}else if(connectionMode==HITFORINBONDFLIGHT){
			if(airportDestination.isInternational()){
				if(ServerConstant.ResponseCode.GET_LISTOFFLIGHT.compareTo(flightListParserInternational.getResponseCode())==0){
					ArrayList<Flight> arrFlights = flightListParserInternational.getArrFlight();
					// Return flights leaving too soon after the outbound arrival are removed
					// before the emptiness check, so a list where every flight is too early shows
					// the no-flights message.
					arrFlights = filterFlightOnTimeBufferOf2Hour(arrFlights);
					if(arrFlights.size()>0){
					HashMap<FlightRouteSequence, FareDetail> flightSeqFareMapInbond =	flightListParserInternational.getFlightSeqFareMap();
	        		FragmentTagConstant.CURRENTFRAGMENT ="SearchFlightInBond";
	        		FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
	        		fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
	        		Fragment fragment1 = new FlightListInboundFragment();
	        		Bundle b = new Bundle();
	        		// The next screen receives both fare maps, outbound and inbound, along with
	        		// the booking and the destination airport.
	        		b.putSerializable("flightSelected", selectedOutbondFlight);
	        		b.putSerializable("flightArray", arrFlights);
	        		b.putSerializable("FLIGHTFAREMAPINBOND", flightSeqFareMapInbond);
	        		b.putSerializable("FLIGHTFAREMAP", flightSeqFareMapOutBond);
	        		b.putSerializable("booking", booking);
	        		b.putSerializable("destinationAirport", airportDestination);
	        		fragment1.setArguments(b);
	        		FragmentTransaction transaction = fragmentManager
	        				.beginTransaction();
	        		transaction.add(R.id.frame_container, fragment1);
	        		// This fragment is hidden rather than replaced, so its views and fields are
	        		// still there when the back stack is popped.
	        		transaction.hide(this);
	        		transaction
	        				.addToBackStack(FlightDetailOutbondFragment.class
	        						.getName());
	        		transaction.commit();
					}else{
							((MainActivity)getActivity()).showDialog(getActivity().getResources().getString(R.string.noflightforsearch));
						}	
				}else {
					((MainActivity)getActivity()).showDialog(flightListParserInternational.getResponseMessage());
				}
			}else{
			// The domestic branch repeats the international steps with the domestic parser's
			// results.
			if(ServerConstant.ResponseCode.GET_LISTOFFLIGHT.compareTo(flightListParser.getResponseCode())==0){
				ArrayList<Flight> arrFlights = flightListParser.getArrFlight();
				arrFlights = filterFlightOnTimeBufferOf2Hour(arrFlights);
				if(arrFlights.size()>0){
				HashMap<FlightRouteSequence, FareDetail> flightSeqFareMapInbond =	flightListParser.getFlightSeqFareMap();
        		FragmentTagConstant.CURRENTFRAGMENT ="SearchFlightInBond";
        		FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
        		fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
        		Fragment fragment1 = new FlightListInboundFragment();
        		Bundle b = new Bundle();
        		b.putSerializable("flightSelected", selectedOutbondFlight);
        		b.putSerializable("flightArray", arrFlights);
        		b.putSerializable("FLIGHTFAREMAPINBOND", flightSeqFareMapInbond);
        		b.putSerializable("FLIGHTFAREMAP", flightSeqFareMapOutBond);
        		b.putSerializable("booking", booking);
        		b.putSerializable("destinationAirport", airportDestination);
        		fragment1.setArguments(b);
        		FragmentTransaction transaction = fragmentManager
        				.beginTransaction();
        		transaction.add(R.id.frame_container, fragment1);
        		transaction.hide(this);
        		transaction
        				.addToBackStack(FlightDetailOutbondFragment.class
        						.getName());
        		transaction.commit();
				}else{
					((MainActivity)getActivity()).showDialog(getActivity().getResources().getString(R.string.noflightforsearch));
				}	
			}else {
				((MainActivity)getActivity()).showDialog(flightListParser.getResponseMessage());
			}
			}
		}
	}
	private void temp() {
		}
	/**
	 * Keeps only return flights departing after the outbound arrival plus a buffer
	 * (two hours, or three hours when the destination is outside India).
	 */
	private ArrayList<Flight> filterFlightOnTimeBufferOf2Hour(ArrayList<Flight> arrFlights){
		ArrayList<Flight> arrTemp = new ArrayList<Flight>();
		// The domestic cutoff is computed first and replaced when the country is not India; the
		// check trims and ignores case, so " india " counts as India.
		long outbondTimeStamp = getTimeafterTwoHour(selectedOutbondFlight.getTimeStampArrivalDate());
		if(!airportDestination.getCountry().trim().equalsIgnoreCase("India")){
			outbondTimeStamp = getTimeafterThreeHour(selectedOutbondFlight.getTimeStampArrivalDate());
		}
		for(Flight flight:arrFlights){
			long inbondTimeStamp = getTimeInMillisecond(flight.getTimeStampDepartureDate());
			// The comparison is strict: with arrival at 10:00 and a domestic destination the
			// cutoff is 12:00, so a 12:00 departure is dropped and a 12:05 departure is kept.
			if(inbondTimeStamp>outbondTimeStamp){
				arrTemp.add(flight);	
			}
		}
		return arrTemp;
	}
	private long getTimeafterTwoHour(final Date timeStampArrivalDate) {
		// 1000*60*60*2 is 7,200,000 ms, small enough for int arithmetic before it is added to the
		// long time.
		Date after2Hours = new Date(timeStampArrivalDate.getTime()+(1000*60*60*2));
		return after2Hours.getTime();
	}
	private long getTimeafterThreeHour(final Date timeStampArrivalDate) {
		 // 1000*60*60*3 is 10,800,000 ms, which is three hours added to the arrival time.
		 Date after2Hours = new Date(timeStampArrivalDate.getTime()+(1000*60*60*3));
		return after2Hours.getTime();
	}
	private long getTimeInMillisecond(final Date timeStampDepartureDate) {
		return timeStampDepartureDate.getTime();
	}
	private void goToFareDetailFragment(){
		// The shared static tag is updated before navigating so other code can tell which screen
		// is current.
		FragmentTagConstant.CURRENTFRAGMENT = "FAREDETAIL";
		FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
		fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		Fragment fragment1 = new FareDetailFragment();
		Bundle b = new Bundle();
		b.putSerializable("flightSelected", selectedOutbondFlight);
		b.putSerializable("FLIGHTFAREMAP", flightSeqFareMapOutBond);
		b.putSerializable("booking", booking);
		// The passenger price map comes from the pricing response, so this runs only after
		// PRICING_FOUND.
		b.putSerializable("pricedetail", fareDetailParser.getPassengerPriceMap());
		b.putSerializable("destinationAirport", airportDestination);
		fragment1.setArguments(b);
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		// Adding to frame_container, hiding this fragment and naming the back stack entry after
		// this class lets back return here with the rows and fare intact.
		transaction.add(R.id.frame_container, fragment1);
		transaction.hide(this);
		transaction
				.addToBackStack(FlightDetailOutbondFragment.class
						.getName());
		transaction.commit();
	}
	private void goToFlightDetailExtendedFragment(){
		FragmentTagConstant.CURRENTFRAGMENT = "FLIGHTDETAILS";
		FragmentManager fragmentManager = ((MainActivity)getActivity()).getSupportFragmentManager();
		fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		Fragment fragment1 = new FlightDetailsExtendedFragment();
		Bundle b = new Bundle();
		// Only the fetched details are passed on, so the details screen depends on nothing else in
		// this fragment.
		b.putSerializable("FLIGHTDETAILS", flightDetailsParser.getFlightDetails());
		fragment1.setArguments(b);
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		transaction.add(R.id.frame_container, fragment1);
		transaction.hide(this);
		transaction
				.addToBackStack(FlightDetailOutbondFragment.class
						.getName());
		transaction.commit();
	}
}
