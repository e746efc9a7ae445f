/*
 * Shows the fare breakdown for one chosen flight and lets the user go on to booking, the tax
 * breakup, fare rules or two destination notice screens. onCreateView reads the flight, the fare
 * map, the per-passenger price map, the booking and the destination airport from the arguments.
 * initView then builds one price row for each passenger type present and adds their totals into
 * the grand total, and the two segment methods bind and fill the flight summary. onClick sends
 * each tap to its screen; the booking, tax, fare-rule and notice screens are each added in
 * frame_container over this fragment, which is hidden and put on the back stack so Back returns
 * here. For international destinations the fare rules are first fetched from the server on a
 * background task, and the next screen opens only when the response code matches the expected one.
 */
package com.solvotia.airindia.ui;

import android.content.Context;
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

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.businesslogic.TravelTime;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.FareRuleData;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightDetailCode;
import com.solvotia.airindia.model.FlightRoute;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.model.PassengerPriceDetail;
import com.solvotia.airindia.model.RBD;
import com.solvotia.airindia.model.Tax;
import com.solvotia.airindia.parser.FareRuleParser;

import java.util.ArrayList;
import java.util.HashMap;

public class FareDetailFragment extends Fragment implements OnClickListener{

	public Flight selectedFlight;
	public Booking booking;
	/**
	 * Fares keyed by route sequence; this screen only reads the entry for the selected flight's
	 * sequence.
	 */
	public HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap;
	public FareDetail fareDetail;
	public FlightDetailCode flightDetailCode;
	/**
	 * Keys read here are "ADT", "CHD" and "INF" for the per-type price rows, and "FARE" for the
	 * booking-class codes and the fare-rule request.
	 */
	public HashMap<String, PassengerPriceDetail> passengerPriceMap;
	private TextView mTitleTextView;

	// Header image views
	private ImageView imgVHome,imgVMenu,imgVMaharaja;

	// Declarations of the View for FlightListSegmentData
	private TextView txtDeptTime, txtArrivalTime, txtDeptDate, txtArrivalDate,
			txtFare, txtSrcAirport, txtStopTime, txtDestAirport,
			txtFlightNumber,txtFareRule,txtUSAHyperlinksBaggage,txtUSAHyperlinksNotices,txtViewTaxChargesAndFare;

	// Other Declarations
	private LinearLayout llViewTaxChargesAndFare,llUSAHyperlinksBaggage,llUSAHyperlinksNotice,llFareRule;
	
	private ImageButton imgBtnBook;
	/**
	 * Per-type totals, each written only by its own row builder; a type missing from the price map
	 * leaves its total at 0, so it adds nothing to grandTotal.
	 */
	private double totalAmtAdults;
	private double totalAmtChildren;
	private double totalAmtInfant;
	private double grandTotal;
	private Airport airportDestination;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		((MainActivity) getActivity()).doOrientationPortrait();
		View view = inflater.inflate(R.layout.faredetail, null, false);
		
		// The caller must put all five values under these exact keys; the fare lookup and the code
		// after it use them without null checks.
		Bundle bundle = getArguments();
		selectedFlight = (Flight) bundle.getSerializable("flightSelected");
		flightSeqFareMap = (HashMap<FlightRouteSequence, FareDetail>) bundle.getSerializable("FLIGHTFAREMAP");
		passengerPriceMap = (HashMap<String, PassengerPriceDetail>) bundle.getSerializable("pricedetail");
		booking = (Booking) bundle.getSerializable("booking");
		airportDestination = (Airport) bundle.getSerializable("destinationAirport");
		// The fare is found by the flight's route sequence, so the map must have been filled with
		// an equal sequence object as key.
		fareDetail = flightSeqFareMap.get(selectedFlight.getFlightRouteSequence());
		flightDetailCode = fareDetail.getFlightDetailCode();
		
		initView(view);
		// The text views must be bound before the data method writes into them.
		initFlightListItemSegmentView(view);
		initFlightListSegmentData();
		
		((MainActivity) this.getActivity()).setActionBarTitle(getResources().getString(R.string.bookflight));
		
		((MainActivity) this.getActivity()).hideActionBarIcon();
		
		return view;
	}
	
	/**
	 * Joins the booking-class codes of the "FARE" entry with commas, e.g. codes A and B give
	 * "A,B,", trimmed to "A,B". With no "FARE" entry, a null list or an empty list the result is
	 * "".
	 */
	private String getRBD(){
		String strrbd = "";
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("FARE");
		if(passengerPriceDetail != null){
			ArrayList<RBD> arrRBDCode = passengerPriceDetail.getArrRBD();
			if(arrRBDCode != null){
				for(RBD rbd : arrRBDCode){
					strrbd = strrbd + rbd.getRbd() + ",";
				}
				// The length check keeps an empty string, left by an empty list, from failing on
				// charAt(-1).
				if(strrbd.length() > 0 && strrbd.charAt(strrbd.length()-1)==','){
				   strrbd = strrbd.substring(0, strrbd.length()-1);
				}
			}
		}
		return strrbd;
	}

	private void initView(View view) {
		
		LinearLayout llContainerPrice = (LinearLayout) view.findViewById(R.id.llContainerPrice);
		
		// Rows are added in a fixed order: adult, child, infant. Each builder also stores its
		// total in a field, so these calls must come before the grand total is summed.
		if(passengerPriceMap.containsKey("ADT")){
			llContainerPrice.addView(getAdultViewPrice());
		}
		if(passengerPriceMap.containsKey("CHD")){
			llContainerPrice.addView(getChildViewPrice());
		}
		if(passengerPriceMap.containsKey("INF")){
			llContainerPrice.addView(getInfantViewPrice());
		}
		
		TextView txtGrandTotal = (TextView) view.findViewById(R.id.txtGrandTotal);
		// Example: adults 2 × 5000.00 = 10000.00 and child 1 × 4000.00 = 4000.00, with no infants,
		// give "INR 14000.00".
		grandTotal = (totalAmtAdults + totalAmtChildren + totalAmtInfant);
		txtGrandTotal.setText("INR "+decimalFormat(grandTotal));
		
		TextView txtBookingClass = (TextView) view.findViewById(R.id.txtBookingClass);
		txtBookingClass.setText(getRBD());
		
		llViewTaxChargesAndFare = (LinearLayout) view.findViewById(R.id.llViewTaxChargesAndFare);
		txtViewTaxChargesAndFare = (TextView) view.findViewById(R.id.txtViewTaxChargesAndFare);
		
		llFareRule = (LinearLayout) view.findViewById(R.id.llFareRule);
		txtFareRule = (TextView) view.findViewById(R.id.txtFareRule);
		// The row and its label both carry the listener, so a tap on either reaches onClick.
		txtFareRule.setOnClickListener(this);
		
		llUSAHyperlinksBaggage = (LinearLayout) view.findViewById(R.id.llUSAHyperlinksBaggage);
		txtUSAHyperlinksBaggage = (TextView) view.findViewById(R.id.txtUSAHyperlinksBaggage);
		llUSAHyperlinksBaggage.setOnClickListener(this);
		txtUSAHyperlinksBaggage.setOnClickListener(this);
		
		llUSAHyperlinksNotice = (LinearLayout) view.findViewById(R.id.llUSAHyperlinksNotice);
		txtUSAHyperlinksNotices = (TextView) view.findViewById(R.id.txtUSAHyperlinksNotice);
		llUSAHyperlinksNotice.setOnClickListener(this);
		txtUSAHyperlinksNotices.setOnClickListener(this);

		// Both link rows stay visible only when the activity reports the destination as in the
		// USA.
		if(!((MainActivity)getActivity()).isDestinationUSA(airportDestination)){
			llUSAHyperlinksNotice.setVisibility(View.GONE);
			llUSAHyperlinksBaggage.setVisibility(View.GONE);
		}
		
		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.bookflight));
		imgVHome = (ImageView)view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView)view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView)view.findViewById(R.id.imgViewMaharaja);
		// In this header only the home and menu images are shown and clickable.
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		
		imgBtnBook = (ImageButton) view.findViewById(R.id.imgBtnBook);
		imgBtnBook.setOnClickListener(this);
		llViewTaxChargesAndFare.setOnClickListener(this);
		txtViewTaxChargesAndFare.setOnClickListener(this);
		llFareRule.setOnClickListener(this);
	}
	
	/**
	 * Builds the adult price row from the "ADT" entry. Base and total amounts are parsed from
	 * strings, so a non-numeric string throws NumberFormatException and a null one throws
	 * NullPointerException.
	 */
	private View getAdultViewPrice(){
		
		LayoutInflater inflater =  (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.priceadultview, null);
		TextView txtBaseFare = (TextView) view.findViewById(R.id.txtBaseFare);
		TextView txtTotalTax = (TextView) view.findViewById(R.id.txtTotalTax);
		TextView txtChargesAndFees = (TextView) view.findViewById(R.id.txtTotalChargesAndFees);
		TextView txtTotalPerAdults = (TextView) view.findViewById(R.id.txttotalprice);
		TextView txtNumber = (TextView) view.findViewById(R.id.txtnumber);
		TextView txtTotal = (TextView) view.findViewById(R.id.txtTotal);
	
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("ADT");
		
		double dBaseFareAmount = Double.parseDouble(passengerPriceDetail.getBaseFareAmount());
		double dTotaltAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
		double dTotalJN = 0;
		double dTotalChargesAndFees = 0;
		
		ArrayList<Tax> arrTax = passengerPriceDetail.getArrTax();
		for(int i =0; i < arrTax.size(); i++ ){
			Tax tax = arrTax.get(i);
			// Taxes coded "jn" in any case go to the tax line and all other codes go to charges
			// and fees; e.g. jn 250, then 100 and 50 under other codes, show tax 250.00 and
			// charges 150.00.
			if(tax.getTaxCode().equalsIgnoreCase("jn")){
				dTotalJN += tax.getAmount();
			}else{
				dTotalChargesAndFees += tax.getAmount();
			}
		}
		
		// The row total is the per-passenger total amount times the number of adults, not base
		// plus taxes; e.g. "5250.5" with 2 adults gives 10501.00.
		double totalAdults = dTotaltAmount * booking.adults;
		
		
		txtBaseFare.setText("INR "+decimalFormat(dBaseFareAmount));
		txtTotalTax.setText("INR "+decimalFormat(dTotalJN));
		txtChargesAndFees.setText("INR "+decimalFormat(dTotalChargesAndFees));
		txtTotalPerAdults.setText("INR "+decimalFormat(dTotaltAmount));
		txtNumber.setText(booking.adults+"");
		txtTotal.setText("INR "+decimalFormat(totalAdults));
		
		// Kept for the grand total in initView.
		totalAmtAdults = totalAdults;

		return view;
	}
	/**
	 * "%.2f" rounds half-up to two places with no grouping, e.g. 1234.5 gives "1234.50"; it uses
	 * the default locale, so the decimal mark may be a comma.
	 */
	private String decimalFormat(double value){
		return String.format("%.2f", value);
	}
	
	/**
	 * Same steps as the adult row, but reads the "CHD" entry and multiplies by booking.children.
	 */
	private View getChildViewPrice(){
		
		LayoutInflater inflater =  (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.pricechildview, null);
		TextView txtBaseFare = (TextView) view.findViewById(R.id.txtBaseFare);
		TextView txtTotalTax = (TextView) view.findViewById(R.id.txtTotalTax);
		TextView txtChargesAndFees = (TextView) view.findViewById(R.id.txtTotalChargesAndFees);
		TextView txtTotalPer = (TextView) view.findViewById(R.id.txttotalprice);
		TextView txtNumber = (TextView) view.findViewById(R.id.txtnumber);
		TextView txtTotal = (TextView) view.findViewById(R.id.txtTotal);
	
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("CHD");
		
		double dBaseFareAmount = Double.parseDouble(passengerPriceDetail.getBaseFareAmount());
		double dTotaltAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
		double dTotalJN = 0;
		double dTotalChargesAndFees = 0;
		
		ArrayList<Tax> arrTax = passengerPriceDetail.getArrTax();
		for(int i =0; i < arrTax.size(); i++ ){
			Tax tax = arrTax.get(i);
			if(tax.getTaxCode().equalsIgnoreCase("jn")){
				dTotalJN += tax.getAmount();
			}else{
				dTotalChargesAndFees += tax.getAmount();
			}
		}
		
		double totalChild = dTotaltAmount * booking.children;

		txtBaseFare.setText("INR "+decimalFormat(dBaseFareAmount));
		txtTotalTax.setText("INR "+decimalFormat(dTotalJN));
		txtChargesAndFees.setText("INR "+decimalFormat(dTotalChargesAndFees));
		txtTotalPer.setText("INR "+decimalFormat(dTotaltAmount));
		txtNumber.setText(booking.children+"");
		txtTotal.setText("INR "+decimalFormat(totalChild));

		totalAmtChildren = totalChild;

		return view;
	}
	
	/**
	 * Same steps as the adult row, but reads the "INF" entry and multiplies by booking.infant; it
	 * also prints each non-"jn" amount to standard output.
	 */
	private View getInfantViewPrice(){
		
		LayoutInflater inflater =  (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.priceinfantview, null);
		TextView txtBaseFare = (TextView) view.findViewById(R.id.txtBaseFare);
		TextView txtTotalTax = (TextView) view.findViewById(R.id.txtTotalTax);
		TextView txtChargesAndFees = (TextView) view.findViewById(R.id.txtTotalChargesAndFees);
		TextView txtTotalPer = (TextView) view.findViewById(R.id.txttotalprice);
		TextView txtNumber = (TextView) view.findViewById(R.id.txtnumber);
		TextView txtTotal = (TextView) view.findViewById(R.id.txtTotal);
	
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("INF");
		
		double dBaseFareAmount = Double.parseDouble(passengerPriceDetail.getBaseFareAmount());
		double dTotaltAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
		double dTotalJN = 0;
		double dTotalChargesAndFees = 0;
		
		ArrayList<Tax> arrTax = passengerPriceDetail.getArrTax();
		for(int i =0; i < arrTax.size(); i++ ){
			Tax tax = arrTax.get(i);
			if(tax.getTaxCode().equalsIgnoreCase("jn")){
				dTotalJN += tax.getAmount();
			}else{
				System.out.println("CHECK CHARGES & FEES : " + tax.getAmount());
				dTotalChargesAndFees += tax.getAmount();
			}
		}
		
		double totalInfant = dTotaltAmount * booking.infant;
		
		txtBaseFare.setText("INR "+decimalFormat(dBaseFareAmount));
		txtTotalTax.setText("INR "+decimalFormat(dTotalJN));
		txtChargesAndFees.setText("INR "+decimalFormat(dTotalChargesAndFees));
		txtTotalPer.setText("INR "+decimalFormat(dTotaltAmount));
		txtNumber.setText(booking.infant+"");
		txtTotal.setText("INR "+decimalFormat(totalInfant));

		totalAmtInfant = totalInfant;

		return view;
	}
	
	/**
	 * Method made to initialize the flightlist item segment view.
	 * 
	 * @param vi
	 */
	private void initFlightListItemSegmentView(View vi) {
		txtDeptTime = (TextView) vi.findViewById(R.id.txtDeptTime);
		txtArrivalTime = (TextView) vi.findViewById(R.id.txtArrivalTime);
		txtDeptDate = (TextView) vi.findViewById(R.id.txtDeptDate);
		txtArrivalDate = (TextView) vi.findViewById(R.id.txtArrivalDate);
		txtFare = (TextView) vi.findViewById(R.id.txtFare);
		txtSrcAirport = (TextView) vi.findViewById(R.id.txtSrcAirport);
		txtStopTime = (TextView) vi.findViewById(R.id.txtStopTime);
		txtDestAirport = (TextView) vi.findViewById(R.id.txtDestAirport);
		txtFlightNumber = (TextView) vi.findViewById(R.id.txtFlightNumber1);
	}
	/**
	 * Fills the flight summary views bound by initFlightListItemSegmentView, which must run first.
	 */
	private void initFlightListSegmentData(){
		txtDeptTime.setText(selectedFlight.getDepartureTime());
		txtArrivalTime.setText(selectedFlight.getArrvalTime());
		txtDeptDate.setText(selectedFlight.getDepartureDate());
		txtArrivalDate.setText(selectedFlight.getArrvalDate());

		String flightNum="";
		ArrayList<FlightRoute> arrFlightRoute=selectedFlight.getArrFlightRoute();
		
		// Flight numbers of all legs are joined with "/", e.g. legs 101 and 202 build "101/202/".
		for(int i=0;i<arrFlightRoute.size();i++)
		{
			FlightRoute flightRoute=(FlightRoute)arrFlightRoute.get(i);
			flightNum=flightNum+flightRoute.getFlightNumber()+"/";
			System.out.println("**** FARE DETAIL TEST 1111 : " + flightNum);
		}
		// The trailing slash is cut and "AI" is put in front, giving "AI101/202". This needs at
		// least one leg; with none, substring(0, -1) throws StringIndexOutOfBoundsException.
		flightNum = "AI" + flightNum.substring(0,flightNum.length()-1);
		txtFlightNumber.setText(Html.fromHtml(flightNum));
		
		// Same lookup as in onCreateView; this local hides the field of the same name.
		FareDetail fareDetail=(FareDetail)flightSeqFareMap.get(selectedFlight.getFlightRouteSequence());
		
		txtFare.setText("INR "+decimalFormat(fareDetail.getTotalCost()));
		// Source comes from the first leg and destination from the last, so a multi-leg trip shows
		// its end points.
		txtSrcAirport.setText(arrFlightRoute.get(0).getSrcCity() + " (" + arrFlightRoute.get(0).getSrcCode() + ")");
		/**
		 * Total travel time of the flight, using the TravelTime class.
		 */
		TravelTime travelation = new TravelTime(getActivity());
		// TravelTime works out the duration from the departure and arrival date-times and both
		// airport names; the result is read below through getDiffefrnce.
		travelation.calculateTravelTime(selectedFlight.getDepartureDateTime(),
				selectedFlight.getArrvalDateTime(),
				selectedFlight.getSourceAirportName(),
				selectedFlight.getDestAirportName());
	
		// Text is built as "<stop> stop, <difference> Flight".
		txtStopTime.setText(selectedFlight.getStop() + " stop, " + travelation.getDiffefrnce() +" Flight");
		
		txtDestAirport.setText(arrFlightRoute.get(arrFlightRoute.size()-1).getDestCity() + " ("+ arrFlightRoute.get(arrFlightRoute.size()-1).getDestCode() + ")");

		((MainActivity) getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), txtFare);
	
	}

	/**
	 * The switch handles the two header images by id. The if chain below compares the view by
	 * reference with fields bound in initView, so the two parts never both act on one tap.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgViewMenu:
			// Open the Menu
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();

			break;
		case R.id.imgViewHome:
			// Open the Home Screen
			BaseFragmentActivity baseFrag=new BaseFragmentActivity();
			baseFrag.getListOfFragment(this.getActivity().getSupportFragmentManager());
			
			break;
		default:
			break;
		}
		
		// Book opens passenger entry; the tax and fare-rule rows each match on both the row and
		// its label.
		if(v == imgBtnBook){
			System.out.println("Book flight click");
			goToPassengerEntryDFragment();
		}else if(v == llViewTaxChargesAndFare || v == txtViewTaxChargesAndFare){
			System.out.println("Book flight click llViewTaxChargesAndFare");
			goToTaxBreakupViewBuilderFragment();
		}else if(v == llFareRule || v == txtFareRule){
			callFareRule();
				
		}else if(v == llUSAHyperlinksBaggage || v == txtUSAHyperlinksBaggage){

			USAHyperlinksBaggageFeeFragment fareRule=USAHyperlinksBaggageFeeFragment.newInstance();
			FragmentTransaction fragTransaction=getFragmentManager().beginTransaction();
			fragTransaction.add(R.id.frame_container,fareRule);
			fragTransaction.hide(this);
			fragTransaction.addToBackStack(FareDetailFragment.class.getName());
			fragTransaction.commit();
			
		}else if(v == llUSAHyperlinksNotice || v == txtUSAHyperlinksNotices){

			// Same add, hide and back-stack steps as the baggage screen, with the notice fragment.
			USAHyperlinksNotice fareRule=USAHyperlinksNotice.newInstance();
			FragmentTransaction fragTransaction=getFragmentManager().beginTransaction();
			fragTransaction.add(R.id.frame_container, fareRule);
			fragTransaction.hide(this);
			fragTransaction.addToBackStack(FareDetailFragment.class.getName());
			fragTransaction.commit();
		}
	}
	
	  /**
	   * A domestic destination opens the local fare-rule screen at once. An international one
	   * needs a network connection and a "FARE" price entry; without either, the same "try again
	   * later" dialog is shown.
	   */
	  private void callFareRule(){
		  
		if(!airportDestination.isInternational()){
			
			FareRuleDomesticFragment fareRule=FareRuleDomesticFragment.newInstance();
			FragmentTransaction fragTransaction=getFragmentManager().beginTransaction();
			fragTransaction.add(R.id.frame_container, fareRule);
			fragTransaction.hide(this);
			fragTransaction.addToBackStack(FareDetailFragment.class.getName());
			fragTransaction.commit();
			  
		}else{

			if (((MainActivity) getActivity()).checkNetworkStatus()) {

				PassengerPriceDetail passengerPriceDetail = (PassengerPriceDetail) passengerPriceMap.get("FARE");
				if(passengerPriceDetail != null){
					// The parser holds the request data and, once the post has run, the response
					// code, message and fare-rule data that the listener reads.
					final FareRuleParser fareRuleParser = new FareRuleParser(
							getActivity(), selectedFlight, passengerPriceDetail);
		
					new CustomAsyncTask(new ServerConnectionListener() {
		
						@Override
						public void onPostExecute() {
							// Long.compareTo returns 0 only when the parsed response code equals
							// the expected constant; any other code shows the parser's response
							// message instead.
							if (ServerConstant.ResponseCode.FARE_RULES_RESPONSE_FOUND
									.compareTo(Long.valueOf(fareRuleParser.getResponseCode())) == 0) {
		
								// The shared static tag is set before the transaction is built.
								FragmentTagConstant.CURRENTFRAGMENT = "CALLFARERULES";
								FragmentManager fragmentManager = ((MainActivity) getActivity())
										.getSupportFragmentManager();
								fragmentManager
										.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
								Fragment fragment = new CallFareRulesFragment();
								FareRuleData fareRuleData = fareRuleParser
										.getFareRuleData();
		
								Bundle bundle = new Bundle();
								bundle.putSerializable("fareruledata", fareRuleData);
								bundle.putSerializable("booking", booking);
								fragment.setArguments(bundle);
								FragmentTransaction fragmentTransaction = fragmentManager
										.beginTransaction();
								fragmentTransaction.add(R.id.frame_container,
										fragment);
								// Inside the anonymous listener, "this" would be the listener, so
								// the fragment is named explicitly.
								fragmentTransaction.hide(FareDetailFragment.this);
								fragmentTransaction
										.addToBackStack(FareDetailFragment.class.getName());
								fragmentTransaction.commit();
		
							} else {
								((MainActivity) getActivity())
										.showDialog(fareRuleParser.getResponseMessage());
							}
		
						}
		
						// Runs on the background thread and returns null; the result lives in the
						// parser, which onPostExecute reads on the UI thread.
						@Override
						public String doInBackground() {
		
							String address = "https://203.0.113.10:8080/ai/client/farerules.html";
							fareRuleParser.getDataPost(address);
							return null;
						}
					}, getActivity(), "" + getActivity().getResources().getString(
							R.string.please_wait)).execute("");
					
				}else{
					((MainActivity) this.getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
				}
			} else {
				((MainActivity) this.getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
			}
		}
	  }
	
	/**
	 * Opens the tax breakup screen with the full price map and the booking, hiding this fragment
	 * and adding it to the back stack.
	 */
	private void goToTaxBreakupViewBuilderFragment(){

		FragmentTagConstant.CURRENTFRAGMENT = "TAX_CHARGES";
		FragmentManager fragmentManager = ((MainActivity) this.getActivity())
				.getSupportFragmentManager();
		fragmentManager
				.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		Fragment fragment = new ViewTaxFragment();

		Bundle bundle = new Bundle();
		bundle.putSerializable("pricedetail", passengerPriceMap);
		bundle.putSerializable("booking", booking);
		fragment.setArguments(bundle);
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.add(R.id.frame_container, fragment);
		fragmentTransaction.hide(this);
		fragmentTransaction
				.addToBackStack(FareDetailFragment.class.getName());
		fragmentTransaction.commit();
	
	}
	
	/**
	 * Passes on the same five values under the same keys this fragment read, so the passenger
	 * screen gets the same inputs.
	 */
	private void goToPassengerEntryDFragment() {

			FragmentTagConstant.CURRENTFRAGMENT = "PASSENGERDETAIL";
			FragmentManager fragmentManager = ((MainActivity) this.getActivity()).getSupportFragmentManager();
			Fragment fragment = fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			// A fragment already registered under the tag is reused and given fresh arguments;
			// otherwise a new one is made.
			if (fragment == null) {
				fragment = new PassengerEntryFragment();
			}
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("flightSelected", selectedFlight);
			bundle.putSerializable("FLIGHTFAREMAP", flightSeqFareMap);
			bundle.putSerializable("booking", booking);
			bundle.putSerializable("pricedetail", passengerPriceMap);
			bundle.putSerializable("destinationAirport", airportDestination);
			fragment.setArguments(bundle);
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(R.id.frame_container, fragment);
			fragmentTransaction.hide(this);
			fragmentTransaction.addToBackStack(FareDetailFragment.class.getName());
			fragmentTransaction.commit();
	}
}
