/*
 * Shows the selected return-leg flight for a round trip: the outbound summary sits at the top,
 * with one detail block per inbound route below it and the inbound total fare. All inputs arrive
 * as serialized fragment arguments in onCreateView, which also builds the pricing parser from both
 * flights and their fare detail codes. Tapping a route's flight number fetches that route's
 * details on a background task and opens the extended details screen. Tapping next checks the
 * network, then runs this fragment's own doInBackground and onPostExecute through CustomAsyncTask.
 * A found pricing code opens the fare detail screen; any other code shows the server's message.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.solvotia.airindia.parser.FareDetailInbondParser;
import com.solvotia.airindia.parser.FlightDetailsParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Will show the flight details and price of inbond 
 */
public class FlightDetailInBondFragment extends Fragment implements OnClickListener, ServerConnectionListener {
	/**
	 * Both flights come from the arguments; the inbound one drives the dynamic list and both feed
	 * the pricing request.
	 */
	private Flight selectedOutbondFlight, selectedInbondFlight;
	/**
	 * Keyed by a flight's route sequence, so a selected flight's fare is found with
	 * get(flight.getFlightRouteSequence()).
	 */
	private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMapOutBond, flightSeqFareMapInBond;
	private ImageButton imgBtnNext;
	private Booking booking;
	private FlightDetailsParser flightDetailsParser;
	private FareDetailInbondParser fareDetailParser;
	private Airport airportDestination;
	/**
	 * Read from the two selected fares in onCreateView; the inbound code is also passed to every
	 * per-route details request.
	 */
	private FlightDetailCode flightDetailCodeInbond, flightDetailCodeOutbond;
	// fragment views
	private LinearLayout llFlightContainer; //it will contain the flight detail dynamically
	private TextView txtPrice, mTitleTextView;
	/**
	 * Parallel arrays indexed by inbound route position, sized in onCreateView before any child
	 * view is inflated.
	 */
	private TextView[] txtFlightNumber, txtSrc, txtDest, txtTimeTaken; //text views needed in list dynamically
	private TextView[] txtStartTime, txtEndTime, txtStartDate, txtEndDate;
	// fields for top view
	private ImageView imgVHome, imgVMaharaja, imgVMenu;
	private TextView txtNoteWhenFareInvisible;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// to restrict rotation of screen
		((MainActivity)getActivity()).doOrientationPortrait();
		// setting view from flightdetailinbond xml
		final View view = inflater.inflate(R.layout.flightdetailinbond, null, false);
		// receiving the data from previous fragment
		Bundle extra = getArguments();
		// Each key here must match what the previous screen put in the bundle;
		// goToFareDetailFragment sends the same keys on to the next screen.
		selectedOutbondFlight = (Flight)extra.getSerializable("flightSelected");
		// selected flight of inbond 
		selectedInbondFlight = (Flight)extra.getSerializable("FLIGHTSELECTEDINBOND");
		// flightSeq & fare detail of outbond
		flightSeqFareMapOutBond = (HashMap<FlightRouteSequence, FareDetail>) extra.getSerializable("FLIGHTFAREMAP");
		// flightSeq & fare detail of inbond
		flightSeqFareMapInBond = (HashMap<FlightRouteSequence, FareDetail>) extra.getSerializable("FLIGHTFAREMAPINBOND");
		
		booking =(Booking)extra.getSerializable("booking");
		airportDestination =(Airport)extra.getSerializable("destinationAirport");
		
		// The selected flights are expected to have entries in their fare maps, since the fare
		// detail code is read from the result without a check.
		FareDetail fareDetail1 = flightSeqFareMapOutBond.get(selectedOutbondFlight.getFlightRouteSequence());
		flightDetailCodeOutbond = fareDetail1.getFlightDetailCode();
		
		FareDetail fareDetail2 = flightSeqFareMapInBond.get(selectedInbondFlight.getFlightRouteSequence());
		flightDetailCodeInbond = fareDetail2.getFlightDetailCode();
		// Created here rather than on the next tap, so the pricing request already holds both
		// flights, the booking and both fare codes.
		fareDetailParser = new FareDetailInbondParser(getActivity(), selectedOutbondFlight, selectedInbondFlight, booking,
				flightDetailCodeOutbond, flightDetailCodeInbond, airportDestination );
		
		// showing the selected outbond flight on top
		initOutbondFlight(view);
		
		// Must run before the loops below, which add children to llFlightContainer and so need it
		// looked up.
		initView(view); // instantiate fragment views
		
		// one flight detail view per route of the inbond flight
		int stopSize = selectedInbondFlight.getArrFlightRoute().size();
		// Allocated before getChildFlightView runs, because that method stores each looked-up
		// TextView into slot index of these arrays.
		txtFlightNumber = new TextView[stopSize]; txtSrc = new TextView[stopSize];
		txtDest = new TextView[stopSize]; txtTimeTaken = new TextView[stopSize];
		txtStartTime = new TextView[stopSize]; txtEndTime = new TextView[stopSize];
		txtStartDate = new TextView[stopSize]; txtEndDate = new TextView[stopSize];
	
		// creating flight detail view dynamically
		for(int index = 0; index < stopSize; index++) {
			// Passing container only supplies layout params; the view is attached to
			// llFlightContainer on the next line, not to container.
			final View childView = getChildFlightView(container, index);
			llFlightContainer.addView(childView);
			// adding flight line between one flight detail to another flight detail
			// except in last flight detail
			if( index != stopSize - 1) {
				// Separators go only between blocks; with 3 routes the container gets block, line,
				// block, line, block, which is 5 children.
				llFlightContainer.addView(getFlightLine());
			}
		}
		
		// loading the flight detail in the corresponding views
		for (int index = 0; index < stopSize; index++) {
			// Same index as the views built above, so route i fills the i-th block's TextViews.
			final FlightRoute flightRoute = selectedInbondFlight.getArrFlightRoute().get(index);
			
			txtFlightNumber[index].setText(Html.fromHtml("<u>AI" + flightRoute.getFlightNumber() + "</u>"));
			txtSrc[index].setText(flightRoute.getSrcCity() + "(" + flightRoute.getSrcCode() + ")");
			txtDest[index].setText(flightRoute.getDestCity() + "(" + flightRoute.getDestCode() + ")");
			
			// time taken
			TravelTime travelTime = new TravelTime(getActivity());
			// The travel time is worked out from the route's own departure and arrival date-times
			// and airports, then read back with getDiffefrnce for the label.
			travelTime.calculateTravelTime(flightRoute.getDepartureDateTime(), flightRoute.getArrvalDateTime(), 
					flightRoute.getSrcAirPort(), flightRoute.getDestAirport());
			int stopNumber = flightRoute.getStop();
			// Builds text such as "0 stop, <duration> Flight" from the route's stop count and the
			// computed difference.
			txtTimeTaken[index].setText(stopNumber + " stop, " + travelTime.getDiffefrnce() + " Flight");
			
			txtStartTime[index].setText(flightRoute.getDepartureTime());
			txtEndTime[index].setText(flightRoute.getArrvalTime());
			txtStartDate[index].setText(flightRoute.getDepartureDate());
			txtEndDate[index].setText(flightRoute.getArrvalDate());
			
		}
		// Same lookup as fareDetail2 above; the shown price is the inbound fare's total cost.
		FareDetail fareDetail = flightSeqFareMapInBond.get(selectedInbondFlight.getFlightRouteSequence());
		String totalFare = getResources().getString(R.string.indian_rupees_inr) + " " + decimalFormat(fareDetail.getTotalCost());
		txtPrice.setText(totalFare);
		((MainActivity)getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), txtPrice, txtNoteWhenFareInvisible);
		((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.bookflight));
		((MainActivity)getActivity()).hideActionBarIcon();
		return view;
	}
	
	/**
	 * Formats with two decimal places, so 4500.5 becomes "4500.50"; the separator follows the
	 * default locale.
	 */
	private String decimalFormat(double value){
		return String.format("%.2f", value);
	}
	
	// initializing fragment view
	private void initView(View view) {
		// Looked up in the inflated root, so these ids must exist in the flightdetailinbond
		// layout.
		llFlightContainer = (LinearLayout)view.findViewById(R.id.llFlightContainer);
		txtPrice = (TextView)view.findViewById(R.id.txtPrice);
		imgBtnNext = (ImageButton)view.findViewById(R.id.imgBtnNext);
		imgBtnNext.setOnClickListener(this);
		
		// fields for top view
		mTitleTextView =(TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.bookflight));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		// The top bar shows home and menu here; both clicks go to this fragment's onClick.
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);imgVMenu.setOnClickListener(this);
		
		txtNoteWhenFareInvisible = (TextView) view.findViewById(R.id.txtNoteWhenFareInvisible);
	}
	
	/**
	 * Will inflate the flight details from listitem_flight_detail xml 
	 */
	private View getChildFlightView(ViewGroup insideView, final int index) {
		// Each call inflates a fresh listitem_flight_detail, so each block's views are distinct
		// and can be kept per index.
		final View view = getActivity().getLayoutInflater().inflate(R.layout.listitem_flight_detail, insideView, false);
		
		txtFlightNumber[index] = (TextView) view.findViewById(R.id.txtFlightNumber);
		// index is final and captured, so each flight number opens the details of its own route
		// even though all blocks share one listener class.
		txtFlightNumber[index].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// call flight detail service
				flightDetailsParser = new FlightDetailsParser(getActivity(), 
						(FlightRoute) selectedInbondFlight.getArrFlightRoute().get(index), flightDetailCodeInbond);
				ServerConnectionListener flightDetailsListener = new ServerConnectionListener() {
					
					@Override
					public void onPostExecute() {
						// Moves on only when the response held at least one flight leg; an empty
						// leg list shows the generic error dialog instead.
						if(flightDetailsParser.getFlightDetails().getFlightLegDetails().size() > 0){
							goToFlightDetailExtendedFragment();
						}else {
							((MainActivity)getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
						}
					}
					
					@Override
					public String doInBackground() {
						// calling flight details service
						flightDetailsParser.getDataPost("https://203.0.113.10:8080/ai/client/flightdetails.html");
						return null;
					}
				};// service call ends here 
				// calling service method in asynchronous manner
				CustomAsyncTask flightDetailsAsyncTask = new CustomAsyncTask(flightDetailsListener, getActivity(), "Please wait");
				// The message string is passed to CustomAsyncTask along with the activity; the
				// listener's two methods supply the work and the follow-up.
				flightDetailsAsyncTask.execute("");
			}
		});
		txtSrc[index] = (TextView) view.findViewById(R.id.txtSrc);
		txtDest[index] = (TextView) view.findViewById(R.id.txtDest);
		txtTimeTaken[index] = (TextView) view.findViewById(R.id.txtTimeTaken);
		
		txtStartTime[index] = (TextView) view.findViewById(R.id.txtStartTime);
		txtEndTime[index] = (TextView) view.findViewById(R.id.txtEndTime);
		txtStartDate[index] = (TextView) view.findViewById(R.id.txtStartDate);
		txtEndDate[index] = (TextView) view.findViewById(R.id.txtEndDate);
		
		return view;
	}
	
	/**
	 * Will inflate the horizontal line in between two flight detail view
	 * from flightline xml file
	 */
	private View getFlightLine() {
		// Inflated with no parent, the line takes default layout params when added to
		// llFlightContainer.
		View flightLine = getActivity().getLayoutInflater().inflate(R.layout.flightline, null, false);

		return flightLine;
	}
	
	// initializing the view comprising outbond flight detail info & show this view on top
	private void initOutbondFlight(View view) {
		// views for outbond flight
		TextView txtDeptTime = (TextView)view.findViewById(R.id.txtDeptTime);
		TextView txtArrivalTime = (TextView)view.findViewById(R.id.txtArrivalTime);
		TextView txtFlightNumber = (TextView)view.findViewById(R.id.txtFlightNumber);
		TextView txtDeptDate = (TextView)view.findViewById(R.id.txtDeptDate);
		TextView txtArrivalDate = (TextView)view.findViewById(R.id.txtArrivalDate);
		TextView txtFare = (TextView)view.findViewById(R.id.txtFare);
		TextView txtSrcAirport = (TextView)view.findViewById(R.id.txtSrcAirport);
		TextView txtStopTime = (TextView)view.findViewById(R.id.txtStopTime);
		TextView txtDestAirport = (TextView)view.findViewById(R.id.txtDestAirport);
		
		// Fills the top summary from the outbound flight as a whole, while its route list supplies
		// the end points and flight numbers.
		Flight selectedFlight = selectedOutbondFlight;
		ArrayList<FlightRoute> flightRouteList = selectedFlight.getArrFlightRoute();
		FareDetail fareDetail = flightSeqFareMapOutBond.get(selectedFlight.getFlightRouteSequence());
		
		txtDeptTime.setText(selectedFlight.getDepartureTime());
		txtArrivalTime.setText(selectedFlight.getArrvalTime());
		txtDeptDate.setText(selectedFlight.getDepartureDate());
		txtArrivalDate.setText(selectedFlight.getArrvalDate());
		
		// The outbound fare is that flight's total cost from the outbound map, shown with the same
		// rupee label and two-decimal format as the inbound price.
		txtFare.setText(this.getActivity().getResources().getString(R.string.indian_rupees_inr) + " " + decimalFormat(fareDetail.getTotalCost()));
		
		// Source comes from the first route and destination from the last, so a multi-stop flight
		// shows its overall end points.
		txtSrcAirport.setText(flightRouteList.get(0).getSrcCity() + " " + "(" + flightRouteList.get(0).getSrcCode() + ")");
	
		// getting travel time
		TravelTime travelTime = new TravelTime(this.getActivity());
		// Unlike the per-route rows, this uses the whole flight's date-times and airport names, so
		// the duration spans every stop.
		travelTime.calculateTravelTime(selectedFlight.getDepartureDateTime(), selectedFlight.getArrvalDateTime(), 
				selectedFlight.getSourceAirportName(), selectedFlight.getDestAirportName());
		int stop = selectedFlight.getStop();
		String stopTime = stop + " stop, " + travelTime.getDiffefrnce() + " Flight";
		txtStopTime.setText(stopTime);
		
		txtDestAirport.setText(flightRouteList.get(flightRouteList.size()-1).getDestCity() + " " + "(" 
				+ flightRouteList.get(flightRouteList.size()-1).getDestCode() + ")");
		
		// Joins every route's number with "/"; routes 101 and 202 give "101/202/", trimmed below
		// to "101/202" and shown as "AI101/202".
		String flightNumber = "";
		// getting all flight number combined to show as one flight number in flight detail
		for(int i=0; i<flightRouteList.size(); i++) {
			FlightRoute flightRoute = flightRouteList.get(i);
			flightNumber += flightRoute.getFlightNumber() + "/";
		}
		// Drops the trailing "/" added by the loop; it needs at least one route, or substring gets
		// an end of -1.
		flightNumber = flightNumber.substring(0, flightNumber.length()-1);
		txtFlightNumber.setText("AI" + flightNumber);
		
		
		((MainActivity)getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), txtFare);
	}
	
	@Override
	public void onClick(View v) {
		// The top-bar buttons are told apart by view id; the next button is checked below by
		// reference.
		switch(v.getId()){
			case R.id.imgViewMenu:
				System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
				((MainActivity)getActivity()).setDrawerLayout();
				((MainActivity)getActivity()).setDrawerToggle();
				break;
			case R.id.imgViewHome:
				System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
				break;
		}
		if(v == imgBtnNext) {
			System.out.println("NEXT Pressed");
			// The pricing request starts only when a connection is reported; otherwise the generic
			// error dialog is shown and no task runs.
			boolean netWorkStat = ((MainActivity)getActivity()).checkNetworkStatus(); //check the network connetion status
			if(netWorkStat) {
				// Passes this fragment as the listener, so the task calls doInBackground and then
				// onPostExecute below.
				CustomAsyncTask fareDetailAsyncTask = new CustomAsyncTask(this, getActivity(), "Please wait");
				fareDetailAsyncTask.execute("");
			}
			else {
				((MainActivity)getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
			}
		}
	}
	
	private void goToFareDetailFragment() {
		// Set before the transaction so shared state names the screen being opened.
		FragmentTagConstant.CURRENTFRAGMENT = "FAREDETAILINBOND"; 

		FragmentManager fm = ((MainActivity)getActivity()).getSupportFragmentManager();
		fm.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		
		Fragment fareDetailFragment = new FareDetailInBondFragment();
		 
		Bundle arguments = new Bundle();
		// Forwards every input this screen received, with the same keys, plus the pricing result
		// under "pricedetail".
		arguments.putSerializable("flightSelected", selectedOutbondFlight);
		arguments.putSerializable("FLIGHTFAREMAP", (Serializable)flightSeqFareMapOutBond);
		arguments.putSerializable("FLIGHTSELECTEDINBOND", selectedInbondFlight);
		arguments.putSerializable("FLIGHTFAREMAPINBOND", (Serializable)flightSeqFareMapInBond);
		arguments.putSerializable("booking", booking);
		arguments.putSerializable("destinationAirport", airportDestination);
		// Only filled after a successful pricing call, which is why this method is reached only
		// from onPostExecute.
		arguments.putSerializable("pricedetail", fareDetailParser.getPassengerPriceMap());
		
		fareDetailFragment.setArguments(arguments);
		
		FragmentTransaction ft = fm.beginTransaction();
		// add the fragment to the frame
		ft.add(R.id.frame_container, fareDetailFragment);
		ft.hide(this);
		// Popping the back stack undoes the add and the hide together, which brings this screen
		// back as it was.
		ft.addToBackStack(FlightDetailInBondFragment.class.getName());
		ft.commit();
	}
	
	/**
	 * opening the fragment of the flight details extended
	 */
	private void goToFlightDetailExtendedFragment() {
		// Records the details screen as current before it is opened, as goToFareDetailFragment
		// does for the fare screen.
		FragmentTagConstant.CURRENTFRAGMENT = "FLIGHTDETAILS"; 

		FragmentManager fm = ((MainActivity)getActivity()).getSupportFragmentManager();
		fm.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		
		Fragment flightDetailsExtendedFragment = new FlightDetailsExtendedFragment();
		 
		Bundle arguments = new Bundle();
		// Hands over the parsed details of the route whose flight number was tapped, held by the
		// latest details parser.
		arguments.putSerializable("FLIGHTDETAILS", flightDetailsParser.getFlightDetails());
		
		flightDetailsExtendedFragment.setArguments(arguments);
		
		FragmentTransaction ft = fm.beginTransaction();
		// add the fragment to the frame
		ft.add(R.id.frame_container, flightDetailsExtendedFragment);
		ft.hide(this);
		ft.addToBackStack(FlightDetailInBondFragment.class.getName());
		ft.commit();
	}
	
	/**
	 * Runs off the main thread; it posts the pricing request with the data given to the parser in
	 * onCreateView and leaves the result inside the parser.
	 */
	@Override
	public String doInBackground() {
		fareDetailParser.getDataPost("https://203.0.113.10:8080/ai/client/pricing.html");
		return null;
	}
	
	@Override
	public void onPostExecute() {
		// Long compareTo returns 0 only when the response code equals PRICING_FOUND; any other
		// code, including an error, shows the parser's response message.
		if(ServerConstant.ResponseCode.PRICING_FOUND.compareTo(Long.valueOf(fareDetailParser.getResponseCode())) == 0)
			goToFareDetailFragment();
		else
			((MainActivity)getActivity()).showDialog(fareDetailParser.getResponseMsg());
	}
}
