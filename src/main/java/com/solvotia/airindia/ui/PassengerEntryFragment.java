/*
 * Collects passenger and contact details for a flight booking, validates them, and sends the
 * booking request to the server, opening a summary screen when a PNR comes back. onCreateView
 * reads the selected flights, fare maps, price details and booking from the arguments. It builds
 * one entry view per adult, child and infant, with a travel-document view after each when the
 * destination needs one. It also starts downloads of the meal, special-assistance and
 * frequent-flyer lists when their local tables hold one row or none. Background work runs through
 * CustomAsyncTask with this fragment as its ServerConnectionListener, and the request kind reaches
 * doInBackground through the pendingModes queue. The next button validates adults, children,
 * infants and contact data in that order, and only when all pass is the booking request started.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.R;
import com.solvotia.airindia.businesslogic.CountryList;
import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.PassengerValidationManager;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.FFPDB;
import com.solvotia.airindia.db.MealDB;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.db.SpecialReqDB;
import com.solvotia.airindia.model.Adult;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Apis;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.Child;
import com.solvotia.airindia.model.Country;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightDetailCode;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.model.Infant;
import com.solvotia.airindia.model.PassengerContactDetail;
import com.solvotia.airindia.model.PassengerPriceDetail;
import com.solvotia.airindia.parser.FFPParser;
import com.solvotia.airindia.parser.MealParser;
import com.solvotia.airindia.parser.PNRGenerateParser;
import com.solvotia.airindia.parser.SSRParser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as click handler for its own widgets, as listener for background server work, and as the
 * callback that receives a country picked on the country list screen.
 */
public class PassengerEntryFragment extends Fragment implements View.OnClickListener, ServerConnectionListener, CountryListFragment.CountryListCallBack {
	private ImageButton imgNext;
	private FareDetail fareDetailOutbond,fareDetailinbond;
	private Flight selectedFlightOutbond,selectedFlightInbond;
	private FlightDetailCode flightDetailCodeInbond,flightDetailCodeOutbond;
	/**
	 * Fare details keyed by route sequence; the entry for the selected flight's own sequence
	 * becomes the fare detail and flight detail code for that direction.
	 */
	private HashMap<FlightRouteSequence,FareDetail> flightSeqFareMapOutbond,flightSeqFareMapInbond;
	/**
	 * Taken from the arguments and handed unchanged to the booking request parser and to the
	 * summary screen.
	 */
	private HashMap<String,PassengerPriceDetail> passengerPriceMap;
	private Airport airportDestination;
	private PNRGenerateParser pnrGenerateParser;
	private EditText edtAreaCode,edtPhoneNo,edtMobileNo,edtEmailId;
	private TextView txtCountryCodeTel,txtCountryCodeMobile,txtTSAPolicyNotice;
	TextView mTitleTextView;
	ImageView imgVHome,imgVMaharaja,imgVMenu;
	private Country selectedCountryTel;
	private Country selectedCountryMobile;
	// Sub Ancillary
	public static final int MEALREQUEST = 1;
	public static final int SPECIALASSTREQUEST = 2;
	public static final int FFPREQUEST = 3;
	public static final int PNRREQUEST =4;
	/**
	 * Static, so every instance of this fragment shares it. It holds the request kind most
	 * recently started, onPostExecute checks it to decide whether a finished task was the booking
	 * request, and nextMode falls back to it when the queue is empty.
	 */
	public static int connectionMode = 1;
	/**
	 * One entry is queued per task started, in start order, and each doInBackground run polls one.
	 * Example: with short meal and frequent-flyer tables, onCreateView queues 1 then 3 and leaves
	 * connectionMode at 3; the first run polls 1 and the second polls 3, so each task handles its
	 * own kind.
	 */
	private final LinkedList<Integer> pendingModes = new LinkedList<Integer>();
	private Booking booking;
	private MealParser mealParser;
	private SSRParser ssrParser;
	private FFPParser ffpParser;
	/**
	 * These three lists are cleared and refilled on every validation pass and then passed to the
	 * booking request and the summary screen.
	 */
	private ArrayList<Infant> arrInfants = new ArrayList<Infant>();
	private ArrayList<Child> arrChildren = new ArrayList<Child>();
	private ArrayList<Adult> arrAdults = new ArrayList<Adult>();
	private PassengerContactDetail passengerContactDetail;
	/**
	 * Kept in the order the views were added to the layout, so index i is the passenger numbered
	 * i+1 in validation messages.
	 */
	private ArrayList<PassengerAdultView> arrAdultsView;
	private ArrayList<PassengerChildrenView> arrChildrenView;
	private ArrayList<PassengerInfantView> arrInfantView;
	
	/**
	 * Contact values copied from the screen each time next is pressed; validateFields reads the
	 * country codes and email from these copies.
	 */
	private String countryCodeTel ="";
	private String areaCodeTel = "";
	private String telNo = "";
	private String countryCodeMob = "";
	private String mobileno = "";
	private String emailId = "";
	/**
	 * Boolean.parseBoolean gives true only for the text "true" in any letter case, so null or any
	 * other country flag leaves the document views out.
	 */
	private boolean isApis = false;
	/**
	 * Compares the destination country name, trimmed, with "india" ignoring case; the result is
	 * passed to every passenger entry view.
	 */
	private boolean isDomestic =false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState2) {
		((MainActivity)this.getActivity()).doOrientationPortrait();
		View view = inflater.inflate(R.layout.passengerentry, null, false);
		// The arguments must supply the selected flight, its fare map, the price map, the booking
		// and the destination airport, and the fare map must hold an entry for the flight's route
		// sequence, because that entry is dereferenced at once.
		Bundle bundle = getArguments();
		selectedFlightOutbond 			= (Flight)bundle.getSerializable("flightSelected");
		flightSeqFareMapOutbond 		= (HashMap<FlightRouteSequence, FareDetail>) bundle.getSerializable("FLIGHTFAREMAP");
		passengerPriceMap	  			= (HashMap<String,PassengerPriceDetail>) bundle.getSerializable("pricedetail");
		booking 				 		= (Booking)bundle.getSerializable("booking");
		fareDetailOutbond  				= flightSeqFareMapOutbond.get(selectedFlightOutbond.getFlightRouteSequence());
		flightDetailCodeOutbond			= fareDetailOutbond.getFlightDetailCode();
		airportDestination 				= (Airport)bundle.getSerializable("destinationAirport");
		isApis							= Boolean.parseBoolean(airportDestination.getCountryAPIS());
		/*From Domestic checking*/
		isDomestic						= airportDestination.getCountry().trim().equalsIgnoreCase("india");
		imgNext							= (ImageButton) view.findViewById(R.id.imgBtnNext);
		imgNext.setOnClickListener(this);
		// Containers for passenger
		LinearLayout llContainerForPassenger =(LinearLayout) view.findViewById(R.id.llContainerForPassenger);
		// Must run after airportDestination is set, because initView uses it to decide whether the
		// TSA notice is shown.
		initView(view);
		// Each of these three calls may start its own background task; the list requests use no
		// flight data, so they can run before the inbound flight is read.
		initMeal();
		initSSR();
		initFFP();
		// Inbound fields are filled only for round trips; every later read of them sits behind the
		// same isRoundTrip check.
		if(booking.isRoundTrip){
			selectedFlightInbond 			= (Flight)bundle.getSerializable("FLIGHTSELECTEDINBOND");
			flightSeqFareMapInbond 			= (HashMap<FlightRouteSequence, FareDetail>) bundle.getSerializable("FLIGHTFAREMAPINBOND");
			fareDetailinbond 	 			= flightSeqFareMapInbond.get(selectedFlightInbond.getFlightRouteSequence());
			flightDetailCodeInbond  		= fareDetailinbond.getFlightDetailCode();
		}
		
		// Adults 
		arrAdultsView = new ArrayList<PassengerAdultView>();
		arrChildrenView = new ArrayList<PassengerChildrenView>();
		arrInfantView  = new ArrayList<PassengerInfantView>();
		// Each passenger view is followed directly by its document view when isApis is set.
		// Example: 2 adults and 1 child give the layout order adult 1, document, adult 2,
		// document, child 1, document. The second PassengerApisView argument (1, 2 or 3) is the
		// same type code ValidateApisView uses.
		for (int i = 0;i<booking.adults;i++){
			PassengerAdultView aView =new PassengerAdultView(this.getActivity(),isDomestic);
			// getAdultView receives the zero-based index of the passenger.
			llContainerForPassenger.addView(aView.getAdultView(i));
			if(isApis){
				 PassengerApisView apisView =new PassengerApisView(this, 1);
				 llContainerForPassenger.addView(apisView.getApisView());
				 aView.setApisView(apisView);
			}
			arrAdultsView.add(aView);
		}
		// Child
		for (int i = 0;i<booking.children;i++){
			PassengerChildrenView cView =new PassengerChildrenView(this.getActivity(),isDomestic);
			llContainerForPassenger.addView(cView.getChildrenView(i));
			if(isApis){
				 PassengerApisView apisView =new PassengerApisView(this, 2);
				 llContainerForPassenger.addView(apisView.getApisView());
				 cView.setApisView(apisView);
			}
			arrChildrenView.add(cView);
		}
		// Infant
		for (int i = 0;i<booking.infant;i++){
			PassengerInfantView iView =new PassengerInfantView(this.getActivity(),isDomestic);
			llContainerForPassenger.addView(iView.getInfantView(i));
			if(isApis){
				 PassengerApisView apisView =new PassengerApisView(this, 3);
				 llContainerForPassenger.addView(apisView.getApisView());
				 iView.setApisView(apisView);
			}
			arrInfantView.add(iView);
		}
		return view;
	}
	/**
	 * Binds the contact fields and header widgets, and registers this fragment as click listener
	 * on the country code fields, TSA notice, home and menu icons.
	 */
	private void initView(View view) {
		txtCountryCodeTel 		= (TextView) view.findViewById(R.id.txtCountryCode);
		txtCountryCodeTel.setOnClickListener(this);
		txtCountryCodeMobile			= (TextView) view.findViewById(R.id.txtCountryCodeMobile);
		txtCountryCodeMobile.setOnClickListener(this);
		edtAreaCode 				= (EditText) view.findViewById(R.id.edtAreaCode);
		edtPhoneNo       			= (EditText) view.findViewById(R.id.edtPhoneNo);
		edtMobileNo					= (EditText) view.findViewById(R.id.edtMobileNo);
		edtEmailId 					= (EditText) view.findViewById(R.id.edtEmailId);
		txtTSAPolicyNotice			= (TextView) view.findViewById(R.id.txtTSAPrivacyNotice);
		txtTSAPolicyNotice.setOnClickListener(this);
		
		// The TSA notice is hidden unless MainActivity reports a USA destination; in that case its
		// text comes from a string resource rendered as HTML.
		if(!((MainActivity)this.getActivity()).isDestinationUSA(airportDestination)){
			txtTSAPolicyNotice.setVisibility(View.GONE);
		}else{
			txtTSAPolicyNotice.setText(Html.fromHtml(getResources().getString(R.string.tsapolicy)));
		}
		
		
		mTitleTextView = (TextView)view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.bookflight));
		/*Set up header*/
		imgVHome				= (ImageView)view.findViewById(R.id.imgViewHome);
		imgVMenu				= (ImageView)view.findViewById(R.id.imgViewMenu);
		imgVMaharaja			= (ImageView)view.findViewById(R.id.imgViewMaharaja);
		// The header shows the home icon in place of imgVMaharaja on this screen.
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
		
	}
	
	/**
	 * Downloads the meal list only when the local table has one row or none and the network is
	 * available; otherwise no task starts. Any exception from the table read or task start is
	 * printed and ignored, so the screen still opens.
	 */
	private void initMeal() {
		mealParser = new MealParser(this.getActivity());
		MealDB db = new MealDB(this.getActivity());
		try {
			if (db.getAllMeal(0).size() <=1) {
				if(((MainActivity)this.getActivity()).checkNetworkStatus()){
					connectionMode = MEALREQUEST;
					// Queued right before the task starts so that task's doInBackground polls
					// MEALREQUEST.
					queueMode(MEALREQUEST);
					new CustomAsyncTask(this, this.getActivity(), "Please wait")
							.execute("");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pattern as initMeal for the special-assistance list: download only when the local table
	 * has at most one row and the network is up.
	 */
	private void initSSR() {
		ssrParser = new SSRParser(this.getActivity());
		SpecialReqDB ssrDB = new SpecialReqDB(this.getActivity());
		try {
			if (ssrDB.getAllSSR().size() <=1) {
				if(((MainActivity)this.getActivity()).checkNetworkStatus()){
					connectionMode = SPECIALASSTREQUEST;
					queueMode(SPECIALASSTREQUEST);
					new CustomAsyncTask(this, this.getActivity(), "Please wait")
							.execute("");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same pattern as initMeal for the frequent-flyer program list.
	 */
	private void initFFP() {
		ffpParser = new FFPParser(this.getActivity());
		FFPDB ffpdb = new FFPDB(this.getActivity());
		try {
			if (ffpdb.getAllFFP().size() <=1) {
				if(((MainActivity)this.getActivity()).checkNetworkStatus()){
					connectionMode = FFPREQUEST;
					queueMode(FFPREQUEST);
					new CustomAsyncTask(this, this.getActivity(), "Please wait")
							.execute("");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Polls one queued request kind and posts the matching request through its parser. For the
	 * booking request it builds a PNRGenerateParser from the outbound route, contact detail, the
	 * three passenger lists, outbound flight codes, prices, booking and destination. It always
	 * returns null; results stay in the parser fields.
	 */
	@Override
	public String doInBackground() {
		int mode = nextMode();
		if (mode == this.MEALREQUEST) {
			mealParser.getDataPost("https://203.0.113.10:8080/ai/client/mealDetails.html");
		}else if (mode == this.SPECIALASSTREQUEST) {
			ssrParser.getDataPost("https://203.0.113.10:8080/ai/client/ssrDetails.html");
		}else if (mode == this.FFPREQUEST) {
			ffpParser.getDataPost("https://203.0.113.10:8080/ai/client/ffpDetails.html");
		}
		// Request kinds are distinct values, so at most one of these branches runs per call.
		if(mode == this.PNRREQUEST){
			// Adding Outbound Journey
			pnrGenerateParser = new PNRGenerateParser(getActivity(), selectedFlightOutbond.getArrFlightRoute(), passengerContactDetail, arrAdults, arrChildren, arrInfants, flightDetailCodeOutbond, passengerPriceMap, booking,airportDestination);
			// Added Inbound Journey
			if(booking.isRoundTrip){
				// For round trips the inbound route and inbound flight codes are passed in through
				// setDataForOutBond before the request is sent.
				pnrGenerateParser.setDataForOutBond(selectedFlightInbond.getArrFlightRoute(), flightDetailCodeInbond);
			}
			Log.d("PNR REQ","Submitting booking request");
			pnrGenerateParser.getDataPost("https://203.0.113.10:8080/ai/client/bookPnr.html");
		}
		return null;
	}

	@Override
	public void onPostExecute() {
		// Only the booking request leads to UI action here; a finished list download does nothing
		// in this method.
		if (connectionMode == this.PNRREQUEST){
			// compareTo returns 0 only when the response code, converted with Long.valueOf, equals
			// PNR_FOUND; any other code shows the server's response message in a dialog.
			if(ServerConstant.ResponseCode.PNR_FOUND.compareTo(Long.valueOf(pnrGenerateParser.getResponseCode())) ==0){
				String pnr = pnrGenerateParser.getPNR();
				String bookingResId = pnrGenerateParser.getBookingResponseId();
				// Saving to shared preference
				SharedPrefDB db = new SharedPrefDB(this.getActivity());
				db.setPNR(pnr);
				db.setBookingResponseId(bookingResId);
				goToSummaryPage();
			}else{
				((MainActivity) getActivity()).showDialog(pnrGenerateParser.getResponseMsg());
			}
		}
	}
	/**
	 * Opens the booking summary on top of this screen. The bundle reuses the keys read in
	 * onCreateView and adds the passenger lists and contact detail; inbound keys go in only for
	 * round trips.
	 */
	private void goToSummaryPage() {
		// CURRENTFRAGMENT is a static tag that records which screen is now shown.
		FragmentTagConstant.CURRENTFRAGMENT = "BOOKINGSUMMARY";
		FragmentManager fragmentManager = (((MainActivity)getActivity()).getSupportFragmentManager());
		Fragment fragment = new BookingSummaryFragment();
		// Passing data to booking summary page
		Bundle b = new Bundle();
		b.putSerializable("flightSelected",selectedFlightOutbond);
		b.putSerializable("FLIGHTFAREMAP",flightSeqFareMapOutbond);
		b.putSerializable("booking",booking);
		b.putSerializable("pricedetail",passengerPriceMap);
		b.putSerializable("passengeradt",arrAdults);
		b.putSerializable("passengerchd",arrChildren);
		b.putSerializable("passengerinf",arrInfants);
		b.putSerializable("passengercontact",passengerContactDetail);
		b.putSerializable("destinationAirport",airportDestination);
		if(booking.isRoundTrip){
			b.putSerializable("FLIGHTSELECTEDINBOND",selectedFlightInbond);
			b.putSerializable("FLIGHTFAREMAPINBOND",flightSeqFareMapInbond);
		}
	    fragment.setArguments(b);
	    FragmentTransaction transaction = fragmentManager.beginTransaction();
	    // The summary is added and this fragment hidden instead of replaced, with a back stack
	    // entry, so going back returns to this screen with its entries still filled in.
	    transaction.add(R.id.frame_container, fragment);
	    transaction.hide(PassengerEntryFragment.this);
	    transaction.addToBackStack(PassengerEntryFragment.class.getName());
	    transaction.commit();
	}
	/**
	 * The switch handles the header icons, and the if chain after it handles next, the country
	 * code fields and the TSA notice. Both always run, but header views match none of the if
	 * branches.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imgViewMenu:
			System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity)this.getActivity()).setDrawerLayout();
			((MainActivity)this.getActivity()).setDrawerToggle();
			break;

		case R.id.imgViewHome:
			System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");

			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity()
					.getSupportFragmentManager());
			break;
		}
		/*Navigating to next page*/
		if(v == imgNext){
			try{
				// Field values are copied into the contact strings before validation, so
				// validateFields checks what is on screen right now.
				countryCodeTel		= txtCountryCodeTel.getText().toString();
				countryCodeMob 		= txtCountryCodeMobile.getText().toString();
				areaCodeTel 		= edtAreaCode.getText().toString();
				telNo  				= edtPhoneNo.getText().toString();
				mobileno			= edtMobileNo.getText().toString();
				emailId				= edtEmailId.getText().toString();
				// Validation
				if(validateAdults() && validateChilds() && validateInfants() && validateFields()) {
					passengerContactDetail = new PassengerContactDetail();
					passengerContactDetail.setAreaCodeTel(areaCodeTel);
					passengerContactDetail.setCountryCodeMob(countryCodeMob);
					passengerContactDetail.setCountryCodeTel(countryCodeTel);
					passengerContactDetail.setEmailId(emailId);
					// The mobile value is the country code joined straight to the number, while
					// the telephone uses hyphens. Example: code "44", area "20", number "5550100"
					// gives "44-20-5550100".
					passengerContactDetail.setMobileno(countryCodeMob + mobileno);
					passengerContactDetail.setTelNo(countryCodeTel + "-" + areaCodeTel + "-" + telNo);
					// Hitting for PNR
					hitForPNR();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if( v==txtCountryCodeTel || v==txtCountryCodeMobile){
			// The country list gets this fragment as callback and the tapped view as source, so
			// handleCallBack knows which code field to fill.
			CountryList cList = new CountryList();
			List<Country> countries = cList.getCountryList();
			FragmentTagConstant.CURRENTFRAGMENT = "COUNTRYLIST";
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager	.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);

			Fragment fragment = new CountryListFragment(this, v,
					this.getActivity(), countries);
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			// Added on top with this fragment hidden and a back stack entry, which handleCallBack
			// pops once a country is chosen.
			transaction.add(R.id.frame_container, fragment);
			transaction.hide(this);
			transaction.addToBackStack(PassengerEntryFragment.class.getName());
			transaction.commit();
		}else if(v==txtTSAPolicyNotice){
			// Shown over this screen the same way, so back returns to the filled-in form.
			TSAPolicyNoticeFragment tsaPolicy =new TSAPolicyNoticeFragment();
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.add(R.id.frame_container, tsaPolicy);
			ft.hide(this);
			ft.addToBackStack(PassengerEntryFragment.class.getName());
			ft.commit();
		}
	}
	// Hitting for PNR
	private void hitForPNR(){
		// Without a network, a dialog is shown and no request starts; with one, the mode is set
		// and queued before the task starts, as in the list downloads.
		if(((MainActivity)this.getActivity()).checkNetworkStatus()){
			connectionMode = PNRREQUEST;
			queueMode(PNRREQUEST);
			new CustomAsyncTask(this, this.getActivity(), "Please wait")
			.execute("");
		}else{
			((MainActivity)this.getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
		}
	}
	
	/**
	 * Synchronized on this fragment, together with nextMode, so queueing and polling from
	 * different threads see one consistent list.
	 */
	private synchronized void queueMode(int mode){
		pendingModes.add(mode);
	}
	
	/**
	 * poll returns null on an empty queue, and then the shared connectionMode is used instead.
	 */
	private synchronized int nextMode(){
		Integer mode = pendingModes.poll();
		return mode != null ? mode : connectionMode;
	}
	
	/**
	 * Checks each adult in order: title present, first name present and alphabetic, middle name
	 * alphabetic if given, last name at least two characters and alphabetic, frequent flyer number
	 * alphanumeric. The first failure shows a dialog naming Adult i+1 and returns false, so
	 * arrAdults keeps only the adults accepted before it.
	 */
	private boolean validateAdults() throws ParseException{
		arrAdults.clear();
		boolean isValidated = true;
		for(int i=0;i<arrAdultsView.size();i++){
			PassengerAdultView adultsView = arrAdultsView.get(i);
			String title		 = adultsView.txtTitle.getText().toString();
			String fName  		 = adultsView.edtFirstName.getText().toString();
			String MName		 = adultsView.edtMiddleName.getText().toString();
			String LName		 = adultsView.edtlastName.getText().toString();
			String ffp			 = adultsView.txtFrequentFlyerProgram.getText().toString();
			String ffNo			 = adultsView.edtFrequentFlyerNumber.getText().toString();
			String meal			 = adultsView.txtMealPref.getText().toString();
			String spclAsst		 = adultsView.txtSpecialAsst.getText().toString();
			if(title==null || title.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Adult "+(i+1)+" : Please select the Title to continue.");
				return isValidated;
			}else if(fName==null || fName.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Adult "+(i+1)+" : First name is a mandatory field.");
				return isValidated;
			}else if(!PassengerValidationManager.isAlpha(fName)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Adult "+(i+1)+" : Only alphapets are permitten in the name field, special  characters are not permitted.");
				return isValidated;
			}else if(MName.length() >0 && !PassengerValidationManager.isAlpha(MName)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Adult "+(i+1)+" : Only alphapets are permitten in the name field, special  characters are not permitted.");
				return isValidated;
			}else if(LName==null || LName.length() <2){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Adult "+(i+1)+" : Please enter minimum 2 characters in the last name field.");
				return isValidated;
			}else if(!PassengerValidationManager.isAlpha(LName)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Adult "+(i+1)+" : Only alphapets are permitten in the name field, special  characters are not permitted.");
				return isValidated;
			}
			else if(ffNo.length() >1 && !PassengerValidationManager.isAlphaNumeric(ffNo)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Adult "+(i+1)+" : Please enter a valid frequent flyer number.");
				return isValidated;
			}
			Adult adult = new Adult();
			adult.setTitle(title);
			adult.setFirstName(fName);
			adult.setMiddleName(MName);
			adult.setLastName(LName);
			adult.setFfProgram(ffp);
			adult.setFfNumber(ffNo);
			adult.setMeal(meal);
			adult.setSpclAsst(spclAsst);
			// The codes picked in the view are stored next to the display text for meal, program
			// and assistance.
			adult.setMealCode(adultsView.selectedMealCode);
			adult.setFFPCode(adultsView.selectedFFPCode);
			adult.setSSRCode(adultsView.selectedSSRCode);
			// Document checks run last; on failure ValidateApisView has already shown its own
			// dialog, so false is returned here without another.
			if(isApis){
				ValidateApisView validateApisView =new ValidateApisView((i+1),1,adultsView.getApisView());
				if(!validateApisView.isvalidApis()){
					return false;
				}else{
					Apis apis = validateApisView.getApis();
					adult.setApis(apis);
				}
			}
			arrAdults.add(adult);
		}
		return isValidated;
	}
	
	/*Child Validation*/
	
	private boolean validateChilds() throws ParseException{
		arrChildren.clear();
		boolean isValidated = true;
		for(int i=0;i<arrChildrenView.size();i++){
			PassengerChildrenView childrenView = arrChildrenView.get(i);
			String title		 = childrenView.txtTitle.getText().toString();
			String fName  		 = childrenView.edtFirstName.getText().toString();
			String MName		 = childrenView.edtMiddleName.getText().toString();
			String LName		 = childrenView.edtlastName.getText().toString();
			String dob			 = childrenView.txtDob.getText().toString();
			String meal			 = childrenView.txtMealPref.getText().toString();
			String spclAsst		 = childrenView.txtSpecialAsst.getText().toString();
			if(title==null || title.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Please select the Title to continue");
				return isValidated;
			}else if(fName==null || fName.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : First name is a mandatory field.");
				return isValidated;
			}else if(!PassengerValidationManager.isAlpha(fName)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Only alphapets are permitten in the name field, special  characters are not permitted.");
				return isValidated;
			}else if(MName.length() >0 && !PassengerValidationManager.isAlpha(MName)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Only alphapets are permitten in the name field, special  characters are not permitted.");
				return isValidated;
			}else if(LName==null || LName.length() <2){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Please enter minimum 2 characters in the last name field.");
				return isValidated;
			}else if(!PassengerValidationManager.isAlpha(LName)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Only alphapets are permitten in the name field, special  characters are not permitted.");
				return isValidated;
			}else if(dob==null || dob.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Date of birth is mandatory for a child booking.");
				return isValidated;
			}else if(PassengerValidationManager.isTodayDate(dob)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Please check the date of birth entered by you.");
				return isValidated;
			}else if(PassengerValidationManager.isAfterDate(dob)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Please check the date of birth entered by you.");
				return isValidated;
			}else if(!PassengerValidationManager.isAgeBetweenJouneyDateExclusive(PassengerValidationManager.getDate(booking.departuredate,"yyyy-MM-dd"),PassengerValidationManager.getDate(dob,"dd MMM yyyy"),2, 11)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Child should be 02 - 11 years. Please enter correct date of birth.");
				return isValidated;
			}
			// For round trips the age range is tested again against the return date; a child
			// inside the range at departure but outside it on return is told to book as an adult.
			if(booking.isRoundTrip && !PassengerValidationManager.isAgeBetweenJouneyDateExclusive(PassengerValidationManager.getDate(booking.arrivalDate,"yyyy-MM-dd"),PassengerValidationManager.getDate(dob,"dd MMM yyyy"),2, 11)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Child "+(i+1)+" : Child must be 02 - 11 years for the entire journey. Please book as adult.");
				return isValidated;
				
			}
			Child child = new Child();
			child.setTitle(title);
			child.setFirstName(fName);
			child.setMiddleName(MName);
			child.setLastName(LName);
			child.setDob(dob);
			child.setMeal(meal);
			child.setSpclAsst(spclAsst);
			child.setMealCode(childrenView.selectedMealCode);
			child.setSSRCode(childrenView.selectedSSRCode);
			if(isApis){
				ValidateApisView validateApisView =new ValidateApisView((i+1),2,childrenView.getApisView());
				if(!validateApisView.isvalidApis()){
					return false;
				}else{
					Apis apis = validateApisView.getApis();
					// Child document views do not take gender or birth date, so gender comes from
					// the title ("Master" gives "M", any other title "F") and the birth date from
					// the passenger field.
					apis.setGender(title.equalsIgnoreCase("Master")? "M":"F");
					apis.setDob(dob);
					child.setApis(apis);
				}
			}
			arrChildren.add(child);
		}
		return isValidated;
	}
	
	/*Infant Validation*/
	private boolean validateInfants() throws ParseException{
		// Same checks as for children, except the last name needs only one character and the age
		// range is 0 to 2, tested on departure and, for round trips, on the return date.
		arrInfants.clear();
		boolean isValidated = true;
		for(int i=0;i<arrInfantView.size();i++){
			PassengerInfantView infantView = arrInfantView.get(i);
			String title		 = infantView.txtTitle.getText().toString();
			String fName  		 = infantView.edtFirstName.getText().toString();
			String MName		 = infantView.edtMiddleName.getText().toString();
			String LName		 = infantView.edtlastName.getText().toString();
			String meal			 = infantView.txtMealPref.getText().toString();
			String dob			 = infantView.txtDob.getText().toString();
			if(title==null || title.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Please select the Title to continue.");
				return isValidated;
			}else if(fName==null || fName.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : First name is a mandatory field.");
				return isValidated;
			}else if(!PassengerValidationManager.isAlpha(fName)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Only alphapets are permitten in the name field, special  characters are not permitted.");
				return isValidated;
			}else if(MName.length() >0 && !PassengerValidationManager.isAlpha(MName)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Only alphapets are permitten in the name field, special  characters are not permitted.");
				return isValidated;
			}else if(LName==null || LName.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Last name is a mandatory field.");
				return isValidated;
			}else if(!PassengerValidationManager.isAlpha(LName)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Only alphapets are permitten in the name field, special  characters are not permitted.");
				return isValidated;
			}else if(dob==null || dob.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Date of birth is mandatory for an infant booking.");
				return isValidated;
			}else if(PassengerValidationManager.isTodayDate(dob)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Please check the date of birth entered by you.");
				return isValidated;
			}else if(PassengerValidationManager.isAfterDate(dob)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Please check the date of birth entered by you.");
				return isValidated;
			}else if(!PassengerValidationManager.isAgeBetweenJouneyDateExclusive(PassengerValidationManager.getDate(booking.departuredate,"yyyy-MM-dd"),PassengerValidationManager.getDate(dob,"dd MMM yyyy"),0, 2)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Infant  should be below 2 years. Please enter correct date of birth.");
				return isValidated;
			}
			if(booking.isRoundTrip && !PassengerValidationManager.isAgeBetweenJouneyDateExclusive(PassengerValidationManager.getDate(booking.arrivalDate,"yyyy-MM-dd"),PassengerValidationManager.getDate(dob,"dd MMM yyyy"),0, 2)){
				isValidated = false;
				((MainActivity) getActivity()).showDialog("Infant "+(i+1)+" : Infant must be below 2 years for the entire journey. Please book as child or contact the nearest Air India office for booking.");
				return isValidated;
			}
			Infant infant = new Infant();
			infant.setTitle(title);
			infant.setFirstName(fName);
			infant.setMiddleName(MName);
			infant.setLastName(LName);
			infant.setDob(dob);
			infant.setMeal(meal);
			infant.setMealCode(infantView.selectedMealCode);
			if(isApis){
				
				ValidateApisView validateApisView =new ValidateApisView((i+1),3,infantView.getApisView());
				if(!validateApisView.isvalidApis()){
					return false;
				}else{
					Apis apis = validateApisView.getApis();
					// Infants use their own gender codes: "Master" gives "MI", any other title
					// "FI".
					apis.setGender(title.equalsIgnoreCase("Master")? "MI":"FI");
					apis.setDob(dob);
					infant.setApis(apis);
				}			
				
			}
			arrInfants.add(infant);
		}
		return isValidated;
	}

	/**
	 * Requires both country codes, a non-empty mobile number and an email that passes
	 * emailValidator; the area code and landline number are not checked here.
	 */
	private boolean validateFields(){
		if(countryCodeTel.length() <1 || countryCodeMob.length() <1){
			((MainActivity) getActivity()).showDialog(getResources().getString(R.string.selectcountrycode));
			return false;
		}else if(edtMobileNo.length() <1){
			((MainActivity) getActivity()).showDialog("Please provide a valid contact number to continue.");
			return false;
		}else if(!emailValidator(emailId)){
			((MainActivity) getActivity()).showDialog("Please provide a valid email id to continue.");
			return false;
		}
		return true;
	}
	
	/***
	 * Method For Validating Email Id
	 * 
	 * @param email
	 * @return boolean true for valid false for invalid
	 */
	public boolean emailValidator(String email) {
		Pattern pattern;
		Matcher matcher;
		final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
		pattern = Pattern.compile(EMAIL_PATTERN);
		matcher = pattern.matcher(email);
		return matcher.matches();

	}
	/*Call back method for accepting and returning data from country list page*/
	@Override
	public void handleCallBack(Country country, View sourceView) {
		// Pops the country list off the back stack, then writes the chosen country's code into
		// whichever text view opened it; that view must be a TextView.
		getFragmentManager().popBackStack();
		((TextView)sourceView).setText(country.getCode());
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Validates one passenger's document view and, on success, fills an Apis from it. The mode 1,
	 * 2 or 3 sets the Adult, Child or Infant prefix of dialog messages, and only mode 1 checks and
	 * stores gender and birth date.
	 */
	class ValidateApisView{
		private String passengerType = "";
		private int mode = 1,counter=0;
		private Apis apis;
		private PassengerApisView passengerApisView;
		
		ValidateApisView(int counter,int Mode,PassengerApisView passengerApisView){
			this.counter = counter;
			this.mode = Mode;
			this.passengerApisView =passengerApisView;
			this.apis = new Apis();
			if(this.mode == 1){
				this.passengerType = "Adult ";
			}else if(this.mode ==2){
				this.passengerType = "Child ";
			}else if(this.mode ==3){
				this.passengerType = "Infant ";
			}
		}
		
		/**
		 * Checks run in order and the first failure shows a dialog and returns false: type, then
		 * for adults only gender, birth date and an age of at least 12, then nationality, issuing
		 * country, expiry date, document number and the optional redress fields.
		 */
		public boolean isvalidApis() throws ParseException{
			boolean isValidated = true;
			if(passengerApisView.txtType.getText().toString().length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please select type.");
				return isValidated;
			}else if(passengerApisView.txtGender.getText().toString().length() <1 && this.mode ==1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please select gender.");
				return isValidated;
			}if(passengerApisView.txtDOB.getText().toString().length() <1 && this.mode ==1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please select DOB.");
				return isValidated;
			}else if(this.mode==1 && PassengerValidationManager.isTodayDate(passengerApisView.txtDOB.getText().toString())){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter+" : Please check the date of birth entered by you.");
				return isValidated;
			}else if(this.mode==1 && PassengerValidationManager.isAfterDate(passengerApisView.txtDOB.getText().toString())){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please check the date of birth entered by you.");
				return isValidated;
			}else if(this.mode==1 && PassengerValidationManager.getDiffYears(PassengerValidationManager.getDate(passengerApisView.txtDOB.getText().toString(),"dd MMM yyyy"), new Date()) <12){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : should be 12 years or above. Please enter correct date of birth.");
				return isValidated;
			}else if(passengerApisView.nationCountryCode.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please select Nationality.");
				return isValidated;
			}else if(passengerApisView.documentIssueCountryCode.length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please select issuing country.");
				return isValidated;
			}else if(passengerApisView.txtExpiryDate.getText().toString().length() <1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please select expiry date.");
				return isValidated;
			}else if(!PassengerValidationManager.isAfterDate(passengerApisView.txtExpiryDate.getText().toString())){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please check the expiry date entered by you.");
				return isValidated;
			}else if(passengerApisView.edtDocumentNo.getText().toString().length() <3 || passengerApisView.edtDocumentNo.getText().toString().length() >15){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please enter valid document number.");
				return isValidated;
			}else if(!PassengerValidationManager.isAlphaNumeric(passengerApisView.edtDocumentNo.getText().toString())){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please enter a valid document number.");
				return isValidated;
			}else if(passengerApisView.edtRedressNo.getText().toString().length() >= 1 && (passengerApisView.edtRedressNo.getText().toString().length() <3 || passengerApisView.edtRedressNo.getText().toString().length() >15)){
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please enter valid redress number.");
				return false;
			}else if(passengerApisView.edtRedressNo.getText().toString().length() >= 1 && !PassengerValidationManager.isAlphaNumeric(passengerApisView.edtRedressNo.getText().toString())){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" :Please enter a valid redress number.");
				return isValidated;
			}else if(passengerApisView.edtRedressNo.getText().toString().length() >= 1 &&  passengerApisView.redressCountryCode.length() < 1){
				isValidated = false;
				((MainActivity) getActivity()).showDialog(this.passengerType+""+this.counter +" : Please enter redress no issuing country.");
				return isValidated;
			} else{
				this.apis.setType(passengerApisView.txtType.getText().toString());
				if(this.mode ==1){
					String gender = passengerApisView.txtGender.getText().toString().trim();
					this.apis.setGender(gender.equalsIgnoreCase("Male")? "M":"F");
					this.apis.setDob(passengerApisView.txtDOB.getText().toString());
				}
				this.apis.setNationalityCode(passengerApisView.nationCountryCode.toString());
				this.apis.setIssuingCountryCode(passengerApisView.documentIssueCountryCode.toString());
				this.apis.setExpiryDate(passengerApisView.txtExpiryDate.getText().toString());
				this.apis.setDocumentNo(passengerApisView.edtDocumentNo.getText().toString());
				this.apis.setRedressNumber(passengerApisView.edtRedressNo.getText().toString());
				this.apis.setRedressNoCountry(passengerApisView.redressCountryCode.toString());
			}
			return true;
		}
		/**
		 * Returns the Apis built here, which holds values only after isvalidApis has returned
		 * true.
		 */
		public Apis getApis(){
			return this.apis;
		}
	}
}
