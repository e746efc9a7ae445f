/*
 * Shows a booking summary screen built from values passed in the fragment arguments: the outbound
 * flight, the return flight on a round trip, the numbered traveller names, and a
 * per-passenger-type price breakdown with a grand total. onCreateView reads every argument into
 * fields first, because the init methods it calls next read those fields. onClick lets the user
 * book only after the terms checkbox is ticked, and opens other screens over this one with add,
 * hide and addToBackStack transactions. Booking opens the nested ProceedToPayment fragment with
 * this fragment as its target, and its button calls back into startBillDesk. Both fragments share
 * the static flags on BillDeskManipulation, which are cleared on view creation, set when payment
 * starts and flipped on resume.
 */
package com.solvotia.airindia.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.analytics.AnalyticsManager;
import com.solvotia.airindia.businesslogic.BillDeskManipulation;
import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.businesslogic.TravelTime;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.Adult;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.Child;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.FareRuleData;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightDetailCode;
import com.solvotia.airindia.model.FlightRoute;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.model.Infant;
import com.solvotia.airindia.model.PassengerContactDetail;
import com.solvotia.airindia.model.PassengerPriceDetail;
import com.solvotia.airindia.model.Tax;
import com.solvotia.airindia.parser.FareRuleParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every value this screen needs comes from getArguments in onCreateView, and the same fields are
 * later handed to BillDeskManipulation, so they must stay populated while ProceedToPayment is on
 * top.
 */
public class BookingSummaryFragment  extends Fragment implements View.OnClickListener{

	/**
	 * These three initial lists are replaced by the deserialized argument lists in onCreateView;
	 * their sizes decide which price rows show and how the names are numbered.
	 */
	private ArrayList<Infant> arrInfants  = new ArrayList<Infant>();
	private ArrayList<Child> arrChildren  = new ArrayList<Child>();
	private ArrayList<Adult> arrAdults  = new ArrayList<Adult>();
	private TextView txtFareRule;
	private LinearLayout llFareRule;
	private LinearLayout llBook;
	private LinearLayout llUSAHyperlinksBaggage;
	private TextView txtUSAHyperlinksBaggage;
	private LinearLayout llUSAHyperlinksNotices;
	private TextView txtUSAHyperlinksNotices;
	private TextView txtViewTermsAndConditions;
	private TextView txtTotalPrices;
	private ImageButton imgBtnBook;
	private CheckBox chkAgreeTermAndCondition;
	/**
	 * Mirrors the checkbox through its change listener and is the only value the book button
	 * checks; it starts false, so booking is refused until the box is ticked.
	 */
	private boolean isChkAgreeTermAndCondition;
	private TextView txtGender;
	private TextView txtName;
	private TextView txtMobileNo;
	private TextView txtEmailId;
	private PassengerContactDetail passengerContactDetail;
	private TextView txtTravellers;
	private TextView txtNet;
	private TextView txtTax;
	private TextView txtCharges;
	private TextView txtSrcAirport;
	private TextView txtStopTime;
	private TextView txtDestAirport;
	private TextView txtFlightNumber;
	private TextView txtFare;
	private TextView txtArrivalDate;
	private TextView txtDeptDate;
	private TextView txtArrivalTime;
	private TextView txtDeptTime;
	/**
	 * Fare details keyed by route sequence; fareDetail is the entry looked up with the selected
	 * outbound flight's sequence.
	 */
	public HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap;
	/**
	 * Per-type price entries read here under the keys "ADT", "CHD", "INF" and "FARE", the last one
	 * only for international fare rules.
	 */
	public HashMap<String, PassengerPriceDetail> passengerPriceMap;
	public FareDetail fareDetail;
	public Flight selectedFlight;
	
	public Booking booking;
	public FlightDetailCode flightDetailCode;
	private Airport airportDestination;
	
	// INBOND FLIGHT START FROM HERE ... 
	private Flight selectedFlightInbond;
	/**
	 * Filled only for round trips, from the arguments, and passed to BillDeskManipulation together
	 * with selectedFlightInbond.
	 */
	private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMapInbond;
	
	// ACTION BAR OBJECT START FROM HERE
	TextView mTitleTextView;
	ImageView	imgVHome;
	ImageView	imgVMenu;
	ImageView	imgVMaharaja;
	// ACTION BAR OBJECT ENDS HERE 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// setOrientation Portrait 
		((MainActivity)getActivity()).doOrientationPortrait();
		
		// Inflated with a null root, so the layout is not attached here; the returned view is what
		// the fragment manager attaches.
		View v  = inflater.inflate(R.layout.bookingsummary,null,false);
		// Assumes a non-null argument bundle holding every key below; the unchecked casts rely on
		// the sender having stored these exact types.
		Bundle b  =	getArguments();
		selectedFlight = (Flight)b.getSerializable("flightSelected");
		flightSeqFareMap = (HashMap<FlightRouteSequence, FareDetail>) b.getSerializable("FLIGHTFAREMAP");
		booking = (Booking) b.getSerializable("booking");
		airportDestination = (Airport) b.getSerializable("destinationAirport");
		passengerPriceMap = (HashMap<String, PassengerPriceDetail>) b.getSerializable("pricedetail");
		arrAdults = (ArrayList<Adult>) b.getSerializable("passengeradt");
		arrChildren = (ArrayList<Child>) b.getSerializable("passengerchd");
		arrInfants = (ArrayList<Infant>) b.getSerializable("passengerinf");
		passengerContactDetail = (PassengerContactDetail) b.getSerializable("passengercontact");
		// The lookup depends on FlightRouteSequence matching as a HashMap key; a missing entry
		// leaves fareDetail null and the next line fails.
		fareDetail = flightSeqFareMap.get(selectedFlight.getFlightRouteSequence());
		flightDetailCode = fareDetail.getFlightDetailCode();
		
		txtFareRule = (TextView) v.findViewById(R.id.txtFareRule);
		llFareRule = (LinearLayout) v.findViewById(R.id.llFareRule);
		txtFareRule.setOnClickListener(this);
		llFareRule.setOnClickListener(this);
		
		llUSAHyperlinksBaggage  = (LinearLayout) v.findViewById(R.id.llUSAHyperlinksBaggage);
		txtUSAHyperlinksBaggage = (TextView) v.findViewById(R.id.txtUSAHyperlinksBaggage);
		llUSAHyperlinksBaggage.setOnClickListener(this);
		txtUSAHyperlinksBaggage.setOnClickListener(this);
		
		llUSAHyperlinksNotices = (LinearLayout) v.findViewById(R.id.llUSAHyperlinksNotice);
		txtUSAHyperlinksNotices = (TextView) v.findViewById(R.id.txtUSAHyperlinksNotice);
		llUSAHyperlinksNotices.setOnClickListener(this);
		txtUSAHyperlinksNotices.setOnClickListener(this);
		
		// The baggage and notice links remain visible only when MainActivity reports the
		// destination airport as being in the USA.
		if (((MainActivity) getActivity()).isDestinationUSA(airportDestination) == false) {
			llUSAHyperlinksNotices.setVisibility(View.GONE);
			llUSAHyperlinksBaggage.setVisibility(View.GONE);
		} 
		
		llBook = (LinearLayout) v.findViewById(R.id.llBook);
		imgBtnBook = (ImageButton) v.findViewById(R.id.imgBtnBook);
		imgBtnBook.setOnClickListener(this);
		
		txtViewTermsAndConditions = (TextView) v.findViewById(R.id.txtViewTermsAndConditions);
		txtViewTermsAndConditions.setOnClickListener(this);
		
		chkAgreeTermAndCondition = (CheckBox) v.findViewById(R.id.chkAgreeTermAndCondition);
		// Book never reads the checkbox state directly, so this listener is what enables booking.
		chkAgreeTermAndCondition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				isChkAgreeTermAndCondition = isChecked;
			}
		});
		
		// ACTION BAR VIEWS START
				mTitleTextView = (TextView) v.findViewById(R.id.title_text);
				mTitleTextView.setText(getResources().getString(R.string.bookflight));
				
				imgVHome =	(ImageView)v.findViewById(R.id.imgViewHome);
				imgVMenu =	(ImageView)v.findViewById(R.id.imgViewMenu);
				imgVMaharaja =	(ImageView)v.findViewById(R.id.imgViewMaharaja);
				
				// Action bar setup for this screen: the home icon is shown, one icon is hidden,
				// and home and menu are routed to onClick.
				imgVMaharaja.setVisibility(View.GONE);
				imgVHome.setVisibility(View.VISIBLE);				
				imgVHome.setOnClickListener(this);
				imgVMenu.setOnClickListener(this);
				// ACTION BAR VIEWS ENDS
		
		initFlightListItemSegmentView(v);
		initPassengerName(v);
		initFlightListSegmentData();
		// Receives the bundle so the inbound keys are read only when the booking is a round trip.
		initInbondFlightSegment(v, booking, b);
		perPassengerPriceView(v);

		((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.bookflight));
		((MainActivity) getActivity()).hideActionBarIcon();
		
		// RESET BILL DESK FLAGS
		BillDeskManipulation.isControlToBillDesk = false;
		BillDeskManipulation.isBackFromBillDesk = false;
		
		return v;
	}
	
	// FINAL INBOND FLIGHT DATA INITIALIZATION
	private void initInbondFlightSegment(View v, Booking  booking, Bundle b ) {
		// On a one-way booking nothing is read or bound, and the inbound section keeps its
		// visibility from the layout.
		if(booking.isRoundTrip==true) {
			selectedFlightInbond = (Flight) b.getSerializable("FLIGHTSELECTEDINBOND");
			flightSeqFareMapInbond = (HashMap<FlightRouteSequence, FareDetail>) b
					.getSerializable("FLIGHTFAREMAPINBOND");

			LinearLayout llInbondFlight = (LinearLayout) v.findViewById(R.id.llInbondFlight);
			llInbondFlight.setVisibility(View.VISIBLE);

			TextView txtDeptTime = (TextView) v.findViewById(R.id.txtDeptTimeInbond);
			TextView txtArrivalTime = (TextView) v.findViewById(R.id.txtArrivalTimeInbond);
			TextView txtFlightNumber = (TextView) v.findViewById(R.id.txtFlightNumber1Inbond);
			TextView txtDeptDate = (TextView) v.findViewById(R.id.txtDeptDateInbond);
			TextView txtArrivalDate = (TextView) v.findViewById(R.id.txtArrivalDateInbond);

			TextView txtFare = (TextView) v.findViewById(R.id.txtFareInbond);
			TextView txtSrcAirport = (TextView) v.findViewById(R.id.txtSrcAirportInbond);
			TextView txtStopTime = (TextView) v.findViewById(R.id.txtStopTimeInbond);
			TextView txtDestAirport = (TextView) v.findViewById(R.id.txtDestAirportInbond);



			// FIRST GET THE VALUE FROM THE OBJECT.
			Flight f = selectedFlightInbond;
			ArrayList<FlightRoute> arrFlightRoute = f.getArrFlightRoute();
			// This local fareDetail shadows the outbound field, so the inbound total comes from
			// the inbound map only.
			FareDetail fareDetail = flightSeqFareMapInbond.get(f.getFlightRouteSequence());

			txtDeptTime.setText(f.getDepartureTime());
			txtArrivalTime.setText(f.getArrvalTime());
			txtDeptDate.setText(f.getDepartureDate());
			txtArrivalDate.setText(f.getArrvalDate());

			// Shows the rupee label string followed by the total with two decimals, e.g. a total
			// of 4500.5 shows as the label and "4500.50".
			txtFare.setText(getActivity().getResources().getString(R.string.indian_rupees_inr) + " "+decimalFormat(fareDetail.getTotalCost()));
			// The source is taken from the first route and the destination from the last, so a
			// connecting itinerary shows its end points rather than the stopover.
			txtSrcAirport.setText(arrFlightRoute.get(0).getSrcCity()+" ("+arrFlightRoute.get(0).getSrcCode()+")");
			TravelTime tt = new TravelTime(getActivity());
			// TravelTime works out the duration from the departure and arrival date-times and both
			// airport names; getDiffefrnce then supplies the text used in the stop line.
			tt.calculateTravelTime(f.getDepartureDateTime(), f.getArrvalDateTime(), f.getSourceAirportName(), f.getDestAirportName());
			txtStopTime.setText(f.getStop()+ " stop, "+ tt.getDiffefrnce() + " Flight");
			txtDestAirport.setText(arrFlightRoute.get(arrFlightRoute.size()-1).getDestCity()+" ("+ arrFlightRoute.get(arrFlightRoute.size() -1).getDestCode()+")");

			// Joins the flight numbers of all legs with slashes: legs numbered 101 and 202 give
			// "101/202/", which becomes "101/202" after the trailing slash is cut.
			String flightNumber="";
			for(int i =0; i < arrFlightRoute.size(); i++) {
				FlightRoute flightRoute = arrFlightRoute.get(i);
				flightNumber = flightNumber + flightRoute.getFlightNumber()+"/";
			}
			// Requires at least one route, since an empty list would leave an empty string and
			// substring(0, -1) would throw.
			flightNumber = flightNumber.substring(0, flightNumber.length()-1);

			txtFlightNumber.setText("AI "+flightNumber);

			((MainActivity)getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), txtFare);
			

		}
	}
	
	/**
	 * Uses String.format without a locale, so 1234.5 becomes "1234.50" with the device locale's
	 * decimal separator.
	 */
	private String decimalFormat(double amount) {
		return String.format("%.2f", amount);
	}

	/**
	 * Adds one inflated row per traveller to the container in the order adults, children, infants,
	 * with one counter shared by all three loops, so 2 adults, 1 child and 1 infant are numbered 1
	 * to 4.
	 */
	private void initPassengerName(View viewParent) {
		
		LinearLayout ll = (LinearLayout) viewParent.findViewById(R.id.llPassengerNameContainer);
		int i = arrAdults.size()+arrChildren.size()+arrInfants.size();
		
		// FIRST FOR ADULT 
		int counter = 1;
		for(int index = 0; index < arrAdults.size() ; index++) {
			LayoutInflater inflater = (LayoutInflater)	getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null root and then added to the container, so the container supplies
			// the layout parameters.
			View view= inflater.inflate(R.layout.passengername, null);
			TextView txtPassengerCounter 	=	(TextView)	view.findViewById(R.id.txtPassengerName);
			Adult traveller = arrAdults.get(index);
			txtPassengerCounter.setText(counter + ". " + 
										traveller.getTitle() + " " + traveller.getFirstName()+ " "+ traveller.getMiddleName()+ " "+ traveller.getLastName());
			
			ll.addView(view);
			// The counter carries over into the child and infant loops instead of restarting,
			// which keeps numbering continuous.
			counter++;
		}
		
		// THEN FOR CHILDREN
		for(int index = 0; index < arrChildren.size() ; index++) {
			LayoutInflater inflater = (LayoutInflater)		getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view= inflater.inflate(R.layout.passengername, null);

			TextView txtPassengerCounter 	=	(TextView)	view.findViewById(R.id.txtPassengerName);
			Child traveller = arrChildren.get(index);
			txtPassengerCounter.setText(counter + ". " + 
										traveller.getTitle() + " " + traveller.getFirstName()+ " "+ traveller.getMiddleName()+ " "+ traveller.getLastName());
			
			ll.addView(view);
			counter++;
		}
		
		// THEN FOR INFANTS 
				for(int index = 0; index < arrInfants.size() ; index++) {
					LayoutInflater inflater = (LayoutInflater)		getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view= inflater.inflate(R.layout.passengername, null);
					
					TextView txtPassengerCounter 	=	(TextView)	view.findViewById(R.id.txtPassengerName);
					Infant traveller = arrInfants.get(index);
					txtPassengerCounter.setText(counter + ". " + 
												traveller.getTitle() + " " + traveller.getFirstName()+ " "+ traveller.getMiddleName()+ " "+ traveller.getLastName());
					
					ll.addView(view);
					counter++;
				}
	}

	/**
	 * Binds the outbound flight's views to fields; this must run before initFlightListSegmentData,
	 * which writes into them.
	 */
	private void initFlightListItemSegmentView(View view) {
		txtDeptTime = (TextView) view.findViewById(R.id.txtDeptTime);
		txtArrivalTime = (TextView) view.findViewById(R.id.txtArrivalTime);
		txtDeptDate = (TextView) view.findViewById(R.id.txtDeptDate);
		txtArrivalDate = (TextView) view.findViewById(R.id.txtArrivalDate);
		
		txtFare = (TextView) view.findViewById(R.id.txtFare);
		txtSrcAirport = (TextView) view.findViewById(R.id.txtSrcAirport);
		txtStopTime = (TextView) view.findViewById(R.id.txtStopTime);
		txtDestAirport = (TextView) view.findViewById(R.id.txtDestAirport);
		txtFlightNumber = (TextView) view.findViewById(R.id.txtFlightNumber1);
	}
	
	/**
	 * Fills the outbound views from selectedFlight and fareDetail, so both must already be set by
	 * onCreateView.
	 */
	private void initFlightListSegmentData() {

		// FIRST GET THE VALUE FROM THE OBJECT.
		txtDeptTime.setText(selectedFlight.getDepartureTime());
		txtArrivalTime.setText(selectedFlight.getArrvalTime());
		txtDeptDate.setText(selectedFlight.getDepartureDate());
		txtArrivalDate.setText(selectedFlight.getArrvalDate());
		
		txtFare.setText(getResources().getString(R.string.indian_rupees_inr) + " "+decimalFormat(fareDetail.getTotalCost()));
		String flightNumber="";
		ArrayList<FlightRoute> arrFlightRoute = selectedFlight.getArrFlightRoute();
		// Builds the same slash-joined flight number as the inbound section; at least one route is
		// required because the trailing slash is removed with length()-1.
		for(int i =0; i < arrFlightRoute.size(); i++) {
			FlightRoute flightRoute = arrFlightRoute.get(i);
			flightNumber = flightNumber + flightRoute.getFlightNumber()+"/";
			System.out.println("**** FARE DETAIL TEST 1111 : "+flightNumber);
		}
		System.out.println("**** FARE DETAIL : "+flightNumber);
		System.out.println("**** FARE DETAIL FLIGHT NO. : "+flightNumber.substring(0, flightNumber.length()-1));
		txtFlightNumber.setText("AI "+flightNumber.substring(0, flightNumber.length()-1));
		TravelTime tt = new TravelTime(getActivity());
		tt.calculateTravelTime(selectedFlight.getDepartureDateTime(), selectedFlight.getArrvalDateTime(), selectedFlight.getSourceAirportName(), selectedFlight.getDestAirportName());
		txtStopTime.setText(selectedFlight.getStop()+ " stop, "+ tt.getDiffefrnce() + " Flight");
		// As with the inbound flight, the first leg gives the source and the last leg gives the
		// destination.
		txtSrcAirport.setText(arrFlightRoute.get(0).getSrcCity()+" ("+arrFlightRoute.get(0).getSrcCode()+")");
		txtDestAirport.setText(arrFlightRoute.get(arrFlightRoute.size()-1).getDestCity()+" ("+ arrFlightRoute.get(arrFlightRoute.size()-1).getDestCode()+")");
		
		
		((MainActivity) getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), txtFare);
		

	}
	
	// CALCULATES TOTAL DEPARTURE FLIGHT GRAND TOTAL.	
	private double getGrandTotalFlight() {
		// Adds each passenger type's parsed totalAmount multiplied by the booking's head count for
		// that type; a type with no map entry adds zero. Example: "ADT" 5000 with 2 adults plus
		// "CHD" 3000 with 1 child gives 13000. parseDouble throws NumberFormatException on
		// non-numeric text.
		double totalAmtAdults =0.0d;
		double totalAmtChildren =0.0d;
		double totalAmtInfant =0.0d;
		
		// ADD THE PASSENGER PRICE 
		if(passengerPriceMap.containsKey("ADT") == true) {
			PassengerPriceDetail  passengerPriceDetail = passengerPriceMap.get("ADT");
			double adultAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
			totalAmtAdults = adultAmount *  booking.adults;
		}
		
		if(passengerPriceMap.containsKey("CHD") == true) {
			PassengerPriceDetail  passengerPriceDetail = passengerPriceMap.get("CHD");
			double chdAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
			totalAmtChildren = chdAmount *  booking.children;
		}
		
		if(passengerPriceMap.containsKey("INF") == true) {
			PassengerPriceDetail  passengerPriceDetail = passengerPriceMap.get("INF");
			double infAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
			totalAmtInfant = infAmount *  booking.infant; 
		}
		
		return (totalAmtAdults + totalAmtChildren + totalAmtInfant);
		 
	}
	
	/**
	 * Builds the outbound price table using the list sizes as counts; a price entry must exist for
	 * every type whose list is non-empty, because the entry is read without a null check.
	 */
	private void perPassengerPriceView(View view) {
		double totalAmtAdults =0.0d;
		double totalAmtChildren =0.0d;
		double totalAmtInfant =0.0d;
		double totalTaxCharges = 0.0d;
		
		// FIRST DETERMIN WHICH PASSENGER IS SELECTED OR NOT.
		LinearLayout llAdults, llChild,	llInfant;

		llAdults = (LinearLayout) view.findViewById(R.id.llAdults);
		llChild = (LinearLayout) view.findViewById(R.id.llChild);
		llInfant = (LinearLayout) view.findViewById(R.id.llInfant);

		// All three rows start hidden, so only types with at least one traveller become visible
		// below.
		llAdults.setVisibility(View.GONE);
		llChild.setVisibility(View.GONE);
		llInfant.setVisibility(View.GONE);
		
		if (arrAdults.size() > 0) {
			llAdults.setVisibility(View.VISIBLE);
			TextView txtAdtNumber = (TextView) view.findViewById(R.id.txtAdtNumber);
			TextView txtAdtBasePrice = (TextView) view.findViewById(R.id.txtAdtBasePrice);
			TextView txtAdtTax = (TextView) view.findViewById(R.id.txtAdtTax);
			TextView txtAdtTotal = (TextView) view.findViewById(R.id.txtAdtTotal);

			txtAdtNumber.setText("X " + arrAdults.size());
			PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("ADT");
			txtAdtBasePrice.setText(passengerPriceDetail.getBaseFareAmount());

			// The tax sum is reset for each passenger type; taxes of 250.0 and 100.5 show as
			// "350.50".
			totalTaxCharges = 0.0d;
			for (Tax tax: passengerPriceDetail.getArrTax()) {
				totalTaxCharges = totalTaxCharges + tax.getAmount();
			}
			txtAdtTax.setText(decimalFormat(totalTaxCharges));
			double adultAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
			totalAmtAdults = adultAmount * arrAdults.size();
			// Unlike the tax, this total is shown through double-to-string concatenation, so 2 ×
			// 5000.0 appears as "10000.0".
			txtAdtTotal.setText(totalAmtAdults + "");
		}
		
		if (arrChildren.size() > 0) {
			llChild.setVisibility(View.VISIBLE);
			
			TextView txtChdNumber = (TextView) view.findViewById(R.id.txtChdNumber);
			TextView txtChdBasePrice = (TextView) view.findViewById(R.id.txtChdBasePrice);
			TextView txtChdTax = (TextView) view.findViewById(R.id.txtChdTax);
			TextView txtChdTotal = (TextView) view.findViewById(R.id.txtChdTotal);

			txtChdNumber.setText("X " + arrChildren.size());
			PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("CHD");
			txtChdBasePrice.setText(passengerPriceDetail.getBaseFareAmount());

			totalTaxCharges = 0.0d;
			for (Tax tax: passengerPriceDetail.getArrTax()) {
				totalTaxCharges = totalTaxCharges + tax.getAmount();
			}
			txtChdTax.setText(decimalFormat(totalTaxCharges));
			
			double chdAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
			totalAmtChildren = chdAmount * arrChildren.size();
			txtChdTotal.setText(totalAmtChildren + "");
		}
		
		if (arrInfants.size() > 0) {
			llInfant.setVisibility(View.VISIBLE);
			
			TextView txtInfNumber = (TextView) view.findViewById(R.id.txtInfNumber);
			TextView txtInfBasePrice = (TextView) view.findViewById(R.id.txtInfBasePrice);
			TextView txtInfTax = (TextView) view.findViewById(R.id.txtInfTax);
			TextView txtInfTotal = (TextView) view.findViewById(R.id.txtInfTotal);

			txtInfNumber.setText("X " + arrInfants.size());
			PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("INF");
			txtInfBasePrice.setText(passengerPriceDetail.getBaseFareAmount());

			totalTaxCharges = 0.0d;
			for (Tax tax: passengerPriceDetail.getArrTax()) {
				totalTaxCharges = totalTaxCharges + tax.getAmount();
			}
			txtInfTax.setText(decimalFormat(totalTaxCharges));
			
			double infAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
			totalAmtInfant = infAmount * arrInfants.size();			
			txtInfTotal.setText(totalAmtInfant + "");
		}

		// DISPLAY TOTAL PRICE AMOUNT.
		TextView txtTotalPrice = (TextView) view.findViewById(R.id.txtTotalPrice);
		// Adds the three type totals, each zero if its row is hidden, and formats the sum to two
		// decimals, e.g. 10000.0 + 3000.0 shows as "INR 13000.00".
		txtTotalPrice.setText("INR "+ decimalFormat(totalAmtAdults + totalAmtChildren + totalAmtInfant));
	}

	/**
	 * The action bar icons are handled by id in the switch; everything else is matched by view
	 * identity below, so a click can fall through both parts without harm.
	 */
	@Override
	public void onClick(View v) {
		
		// ACTION BAR 
		switch (v.getId()) {
		case R.id.imgViewMenu:
			((MainActivity)getActivity()).setDrawerLayout();
			((MainActivity)getActivity()).setDrawerToggle();
			break;
			
		case R.id.imgViewHome:
			// Home creates a BaseFragmentActivity only to call getListOfFragment with this
			// activity's support fragment manager.
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;
		
		}// END SWITCH
		
		// The book button checks the terms flag; without it only a dialog is shown and no
		// transaction runs.
		if(v ==  imgBtnBook){
			if(isChkAgreeTermAndCondition==false){
				((MainActivity)getActivity()).showDialog("Please accept the Terms & Conditions and Fare Rules to continue.");
			}else{
				System.out.println("Booking on Progresss");
				FragmentTagConstant.CURRENTFRAGMENT = "PROCEEDTOPAYMENT";
				FragmentManager fm = ((MainActivity)getActivity()).getSupportFragmentManager();
				fm.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
				// This fragment is set as the target so ProceedToPayment can cast
				// getTargetFragment back and call startBillDesk.
				Fragment fr  = new ProceedToPayment();
				fr.setTargetFragment(BookingSummaryFragment.this, 0);
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(R.id.frame_container, fr);
				// Hiding instead of replacing keeps this fragment and its fields alive for the
				// back stack and for the later startBillDesk call.
				ft.hide(BookingSummaryFragment.this);
				ft.addToBackStack(BookingSummaryFragment.class.getName());
				ft.commit();
			}
		}else if(v==txtViewTermsAndConditions){
			// Each of the following screens is added over this one and hidden with the same back
			// stack name, so Back returns here.
			T_C_Fragment tnc = new T_C_Fragment();
			FragmentTransaction ft =	getFragmentManager().beginTransaction();
			ft.add(R.id.frame_container, tnc);
			ft.hide(BookingSummaryFragment.this);
			ft.addToBackStack(BookingSummaryFragment.class.getName());
			ft.commit();
		}else if(v== llFareRule || v == txtFareRule) {
			
			callFareRule(); 
			
		} else if (v == llUSAHyperlinksBaggage || v == txtUSAHyperlinksBaggage) {
			USAHyperlinksBaggageFeeFragment fareRule = USAHyperlinksBaggageFeeFragment.newInstance();
			FragmentTransaction ft =	getFragmentManager().beginTransaction();
			ft.add(R.id.frame_container, fareRule);
			ft.hide(BookingSummaryFragment.this);
			ft.addToBackStack(BookingSummaryFragment.class.getName());
			ft.commit();			
		} else if (v== llUSAHyperlinksNotices || v == txtUSAHyperlinksNotices) {
			USAHyperlinksNotice fareRule = USAHyperlinksNotice.newInstance();
			FragmentTransaction ft =	getFragmentManager().beginTransaction();
			ft.add(R.id.frame_container, fareRule);
			ft.hide(BookingSummaryFragment.this);
			ft.addToBackStack(BookingSummaryFragment.class.getName());
			ft.commit();			
		}
	}
	
	/**
	 * Domestic destinations open a local fare rule screen directly; international ones need the
	 * network and a "FARE" price entry before the rules are fetched from the server.
	 */
	private void callFareRule() {
		
		if(airportDestination.isInternational()==false) {
			FareRuleDomesticFragment fareRule = FareRuleDomesticFragment.newInstance();
			FragmentTransaction ft =	getFragmentManager().beginTransaction();
			ft.add(R.id.frame_container, fareRule);
			ft.hide(BookingSummaryFragment.this);
			ft.addToBackStack(BookingSummaryFragment.class.getName());
			ft.commit();
		} else {
			
			// NEED TO CALL FOR INTERNATIONAL FARE RULES.
			if(((MainActivity)getActivity()).checkNetworkStatus()==true) {
				
				// FIRST CALL THE FARE RULE
				// NEED TO SEND THE FARE TAG
				PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("FARE");
				if(passengerPriceDetail!=null) {
					
					// The parser gets the selected outbound flight and the "FARE" entry, and keeps
					// the response code, message and parsed data for onPostExecute.
					final FareRuleParser fareRuleParser = new FareRuleParser(getActivity(), selectedFlight, passengerPriceDetail);
					// CustomAsyncTask runs doInBackground and then onPostExecute, showing the
					// please-wait string as its progress text.
					new CustomAsyncTask(new ServerConnectionListener() {
						
						@Override
						public void onPostExecute() {
							
							// Converts the parser's response code to Long and compares it with the
							// found code; any other code shows the parser's message in a dialog.
							if(ServerConstant.ResponseCode.FARE_RULES_RESPONSE_FOUND.compareTo(Long.valueOf(fareRuleParser.getResponseCode()))==0) {
								
								// NEED TO DISPLAY THE DATA IN HERE. 
								
								FragmentTagConstant.CURRENTFRAGMENT = "CALLFARERULES";
								FragmentManager fm = ((MainActivity)getActivity()).getSupportFragmentManager();
								fm.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
								Fragment fr  = new CallFareRulesFragment();
								FareRuleData fareRuleData = fareRuleParser.getFareRuleData();
								Bundle b = new Bundle();
								// CallFareRulesFragment receives the parsed rule data together
								// with the booking under these keys.
								b.putSerializable("fareruledata", fareRuleData);
								b.putSerializable("booking", booking);
								
								fr.setArguments(b);
								FragmentTransaction ft = fm.beginTransaction();
								ft.add(R.id.frame_container, fr);
								ft.hide(BookingSummaryFragment.this);
								ft.addToBackStack(BookingSummaryFragment.class.getName());
								ft.commit();
							} else {							
								((MainActivity) getActivity()).showDialog(fareRuleParser.getResponseMessage());
							}		
							
							
						}
						
						@Override
						public String doInBackground() {
							// The result is kept inside fareRuleParser, so the return value is
							// unused and null is enough.
							fareRuleParser.getDataPost("https://203.0.113.10:8080/ai/client/farerules.html");
							return null;
						}
					}, getActivity(), getActivity().getResources().getString(R.string.please_wait)+"").execute("");  // END CUSTOM ASYNK TASK
					
				} else {
					((MainActivity) getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");	
				}
				
				
			} else {
				((MainActivity) getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
			}// END CHECK NETWORK STATUS
			
			
		}// END INTERNATIONAL CHECK
		
		
		
	}
	
	// BILL DESK IMPLEMENTATION.... 
	private void startBillDesk() {
		// Stores the BillDeskManipulation in a static field of FragmentTagConstant, so it outlives
		// this call, and passes it every outbound field read in onCreateView.
		System.out.println("Calling bill desk from here...");
		FragmentTagConstant.billDeskManipulation = new BillDeskManipulation(getActivity(), selectedFlight, flightSeqFareMap, 
				 booking,  passengerPriceMap,  arrAdults,  arrChildren, 
				 arrInfants, passengerContactDetail);
		
		// Inbound data is added only on round trips, using the fields that initInbondFlightSegment
		// filled.
		if(booking.isRoundTrip==true) {
			FragmentTagConstant.billDeskManipulation.setInbondFlightData(selectedFlightInbond, flightSeqFareMapInbond);
		}
		
		// Set before startProcess, so that when ProceedToPayment resumes afterwards its onResume
		// sees control had gone out and marks the return.
		BillDeskManipulation.isControlToBillDesk  = true;
		BillDeskManipulation.isBackFromBillDesk  = false;
		FragmentTagConstant.billDeskManipulation.startProcess();
	}
	
	/**
	 * Nested class; it reaches the booking fragment's data through its target fragment and
	 * startBillDesk rather than through arguments.
	 */
	public static class ProceedToPayment extends Fragment implements View.OnClickListener{

		// ACTION BAR OBJECT START FROM HERE
		private TextView mTitleTextView;
		/**
		 * Action bar views for the payment screen, handled the same way as on the summary screen.
		 */
		private ImageView imgVHome;
		private ImageView imgVMenu;
		private ImageView imgVMaharaja;
		// ACTION BAR OBJECT ENDS HERE 
		
		private TextView btnProceedToPaymnet;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Inflates the payment layout and wires the proceed button and the action bar icons to
			// this fragment's onClick.
			View v  = inflater.inflate(R.layout.proceedtopayment,null,false);

			btnProceedToPaymnet = (TextView) v.findViewById(R.id.btnProccedToPayment);
			
			// ACTION BAR 
			mTitleTextView = (TextView) v.findViewById(R.id.title_text);
			mTitleTextView.setText(getResources().getString(R.string.bookflight));
			
			imgVHome =	(ImageView)v.findViewById(R.id.imgViewHome);
			imgVMenu =	(ImageView)v.findViewById(R.id.imgViewMenu);
			imgVMaharaja =	(ImageView)v.findViewById(R.id.imgViewMaharaja);
			
			imgVMaharaja.setVisibility(View.GONE);
			imgVHome.setVisibility(View.VISIBLE);				
			imgVHome.setOnClickListener(this);
			imgVMenu.setOnClickListener(this);
			
			btnProceedToPaymnet.setOnClickListener(this);
			
			
			
			return v;
		}
		
		
		/**
		 * Flips the flags only on a resume that follows startBillDesk: isControlToBillDesk true
		 * becomes false and isBackFromBillDesk becomes true. Other resumes leave both flags
		 * unchanged.
		 */
		public void onResume() {
			if(BillDeskManipulation.isControlToBillDesk==true) {
				BillDeskManipulation.isControlToBillDesk = false;
				BillDeskManipulation.isBackFromBillDesk =  true;
			}			
			
			super.onResume();
		}
		
		/**
		 * Uses the same action bar switch as the summary screen, followed by the proceed button
		 * check.
		 */
		@Override
		public void onClick(View v) {
			
			// ACTION BAR 
			switch (v.getId()) {
			case R.id.imgViewMenu:
				((MainActivity)getActivity()).setDrawerLayout();
				((MainActivity)getActivity()).setDrawerToggle();
				break;
				
			case R.id.imgViewHome:
				BaseFragmentActivity baseFrag = new BaseFragmentActivity();
				baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
				break;
			
			} // END SWITCH
			
			if(v ==  btnProceedToPaymnet){
				if(((MainActivity)getActivity()).checkNetworkStatus()==true) {
					// Logs the event and then calls startBillDesk on the target fragment; the cast
					// depends on the setTargetFragment call made when booking.
					AnalyticsManager manager = new AnalyticsManager(getActivity());
					manager.doAnalyse("Proceed to Payment", "Proceed to Payment", "Proceed to Payment");
					
					// START BILL DESK PAYMENT GATEWAY.
					((BookingSummaryFragment) getTargetFragment()).startBillDesk();
					
				} else {
					((MainActivity)getActivity()).showDialog(getResources().getString(R.string.nonetwork));
				}
			}
		}
		
	}
}
