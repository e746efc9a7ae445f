/*
 * Shows the fare summary for a return trip: both flight segments, a price breakdown for each
 * passenger type present and a grand total. It also sends taps on to the booking, tax, fare-rule
 * and notice screens. onCreateView copies every input from the argument bundle into fields and
 * fills both segment cards. initView then builds the price rows, and each row builder stores its
 * type total in a field that initView sums straight afterwards. Each next screen is added over
 * frame_container while this fragment is hidden and the step is put on the back stack, so going
 * back shows this screen again as it was.
 */
package com.solvotia.airindia.ui;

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
import com.solvotia.airindia.model.FlightRoute;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.model.PassengerPriceDetail;
import com.solvotia.airindia.model.RBD;
import com.solvotia.airindia.model.Tax;
import com.solvotia.airindia.parser.FareRuleParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own click listener for every tappable view. onClick tells them apart by view id for
 * the menu and home icons, and by comparing references for the rest.
 */
public class FareDetailInBondFragment extends Fragment implements View.OnClickListener
{

	/**
	 * Book button; a tap opens passenger entry with the same inputs this screen received.
	 */
	private ImageButton imgBtnBook;
	/**
	 * The row and its label open the tax breakdown screen; both have listeners, so a tap on either
	 * one works.
	 */
	private LinearLayout llViewTaxChargesAndFare;
	private LinearLayout llFareRule;
	private TextView txtViewTaxChargesAndFare;
	private TextView txtFareRule;
	/**
	 * Rows and labels for the two US-only links; initView hides both rows when the destination is
	 * not the USA.
	 */
	private LinearLayout llUSAHyperlinksNotice;
	private LinearLayout llUSAHyperlinksBaggageFee;
	private TextView txtUSAHyperlinksNotice;
	private TextView txtUSAHyperlinksBaggageFee;
	
	/**
	 * Destination airport. Its international flag picks the fare-rule path and is passed with each
	 * fare view; its USA check hides or shows the link rows.
	 */
	private Airport airportDestination = null;
	
	/**
	 * Fare detail for each route sequence. Each segment card looks up the selected flight's own
	 * sequence in the matching map.
	 */
	public HashMap <FlightRouteSequence, FareDetail> flightSeqFareMapOutbond;
	public HashMap <FlightRouteSequence, FareDetail> flightSeqFareMapInbond;
	public Flight selectedFlightOutbond;
	public Flight selectedFlightInbond;
	/**
	 * Price details keyed by "ADT", "CHD" and "INF" for the per-type rows, and by "FARE" for the
	 * booking classes and the fare-rule request.
	 */
	public HashMap <String, PassengerPriceDetail> passengerPriceMap;
	/**
	 * Passenger counts come from its adults, children and infant fields; each row multiplies its
	 * per-person total by one of them.
	 */
	public Booking booking;
	/**
	 * Sum of the three type totals, set once in initView after the price rows are built.
	 */
	private double grandTotal;

	/**
	 * Each type total is filled in by its row builder. A type with no entry in the price map is
	 * never built, so its field keeps the default 0.0 and adds nothing to the grand total.
	 */
	private double totalAmtAdults;
	private double totalAmtChildren;
	private double totalAmtInfant;

	private TextView mTitleTextView;
	private ImageView imgVHome;
	private ImageView imgVMenu;
	private ImageView imgVMaharaja;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		((MainActivity) getActivity()).doOrientationPortrait();
		// The bundle keys read here are the same keys goToPassengerEntryDFragment writes when it
		// passes the inputs on. The casts are unchecked, so a bundle holding a different type
		// fails only when the value is first used.
		View view = inflater.inflate(R.layout.faredetailinbond, null, false);
		Bundle bundle = getArguments();
		selectedFlightOutbond = (Flight) bundle.getSerializable("flightSelected");
		selectedFlightInbond = (Flight) bundle.getSerializable("FLIGHTSELECTEDINBOND");
		flightSeqFareMapOutbond = (HashMap <FlightRouteSequence, FareDetail>) bundle.getSerializable("FLIGHTFAREMAP");
		flightSeqFareMapInbond = (HashMap <FlightRouteSequence, FareDetail>) bundle.getSerializable("FLIGHTFAREMAPINBOND");
		passengerPriceMap = (HashMap <String, PassengerPriceDetail>) bundle.getSerializable("pricedetail");
		booking = (Booking) bundle.getSerializable("booking");
		airportDestination = (Airport) bundle.getSerializable("destinationAirport");

		// The segment cards read selectedFlightOutbond, selectedFlightInbond, both fare maps and
		// airportDestination, so all of them must be assigned above before these calls.
		initOutbondFlightSegment(view);
		initInbondFlightSegment(view); 
		// initView must run before the view is returned because it also wires every click
		// listener; without it no button on the screen would respond.
		initView(view); 
		((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.bookflight));
		((MainActivity) getActivity()).hideActionBarIcon();
		return view;
	}

	/**
	 * Joins the booking-class codes of the "FARE" entry into one comma-separated string. For
	 * example, classes Y and B build "Y,B," and the trailing comma is cut to give "Y,B". With no
	 * "FARE" entry, a null list or an empty list it returns an empty string.
	 */
	private String getRBD()
	{
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("FARE");
		String strrbd = "";
		if(passengerPriceDetail!=null)
		{
			ArrayList <RBD> arrRBD = passengerPriceDetail.getArrRBD();
			if(arrRBD!=null)
			{
				for(RBD rbd : arrRBD)
				{
					strrbd += rbd.getRbd() + ",";
				}
				// The length check keeps the cut from running on an empty string when the list had
				// no items.
				if (strrbd.length() > 0 && strrbd.charAt(strrbd.length() - 1) == ',') 
				{
					strrbd = strrbd.substring(0, strrbd.length() - 1);
				}
			}
		}
		return strrbd;
	}
	/**
	 * Outbond Flight Segment *
	 */
	private void initOutbondFlightSegment(View vi)
	{

		// Fills the outbound card from selectedFlightOutbond and its fare detail.
		TextView txtDeptTime = (TextView) vi.findViewById(R.id.txtDeptTime);
		TextView txtArrivalTime = (TextView) vi.findViewById(R.id.txtArrivalTime);
		TextView txtFlightNumber = (TextView) vi.findViewById(R.id.txtFlightNumber1);
		TextView txtDeptDate = (TextView) vi.findViewById(R.id.txtDeptDate);
		TextView txtArrivalDate = (TextView) vi.findViewById(R.id.txtArrivalDate);
		TextView txtFare = (TextView) vi.findViewById(R.id.txtFare);
		TextView txtSrcAirport = (TextView) vi.findViewById(R.id.txtSrcAirport);
		TextView txtStopTime = (TextView) vi.findViewById(R.id.txtStopTime);
		TextView txtDestAirport = (TextView) vi.findViewById(R.id.txtDestAirport);

		Flight flight = selectedFlightOutbond;
		// The route list must hold at least one leg: the source is read from the first leg and the
		// destination from the last, so a connecting trip shows its overall end points.
		ArrayList <FlightRoute> arrFlightRoute = flight.getArrFlightRoute();
		// The fare detail is found by the flight's route sequence; a sequence missing from the map
		// gives null, and reading its total cost then throws.
		FareDetail fareDetail = flightSeqFareMapOutbond.get(flight.getFlightRouteSequence());
		txtDeptTime.setText(flight.getDepartureTime());
		txtArrivalTime.setText(flight.getArrvalTime());
		txtDeptDate.setText(flight.getDepartureDate());
		txtArrivalDate.setText(flight.getArrvalDate());

		// The prefix comes from the indian_rupees_inr string resource; the price rows below use
		// the literal "INR" instead.
		txtFare.setText(getActivity().getResources().getString(R.string.indian_rupees_inr) + " " + decimalFormat(fareDetail.getTotalCost()));
		txtSrcAirport.setText(arrFlightRoute.get(0).getSrcCity() + " (" + arrFlightRoute.get(0).getSrcCode() + ")");
		// TravelTime is given both date-times and both airport names; the duration text comes from
		// getDiffefrnce only after calculateTravelTime has run, so these two calls must stay in
		// this order.
		TravelTime travelTime = new TravelTime(getActivity());
		travelTime.calculateTravelTime(flight.getDepartureDateTime(), flight.getArrvalDateTime(), flight.getSourceAirportName(), flight.getDestAirportName());
		txtStopTime.setText(flight.getStop() + " stop, " + travelTime.getDiffefrnce() + " Flight");
		txtDestAirport.setText(arrFlightRoute.get(arrFlightRoute.size() - 1).getDestCity() + " (" + arrFlightRoute.get(arrFlightRoute.size() - 1).getDestCode() + ")");

		// Joins each leg's flight number with "/" and then cuts the last separator. For example,
		// legs 131 and 132 give "131/132/", then "131/132", shown as "AI131/132".
		String flightNumber = "";
		for (int i = 0; i < arrFlightRoute.size(); i++)
		{
			FlightRoute flightRoute = arrFlightRoute.get(i);
			flightNumber += flightRoute.getFlightNumber() + "/";
		}
		flightNumber = flightNumber.substring(0, flightNumber.length() - 1);
		txtFlightNumber.setText("AI" + flightNumber);
		((MainActivity) getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), txtFare);
	}

	/**
	 * Inbond Flight Segment *
	 */
	private void initInbondFlightSegment(View vi)
	{

		// Same steps as the outbound card, but it reads selectedFlightInbond, the inbound fare map
		// and the view ids ending in Inbond.
		TextView txtDeptTime = (TextView) vi.findViewById(R.id.txtDeptTimeInbond);
		TextView txtArrivalTime = (TextView) vi.findViewById(R.id.txtArrivalTimeInbond);
		TextView txtFlightNumber = (TextView) vi.findViewById(R.id.txtFlightNumber1Inbond);
		TextView txtDeptDate = (TextView) vi.findViewById(R.id.txtDeptDateInbond);
		TextView txtArrivalDate = (TextView) vi.findViewById(R.id.txtArrivalDateInbond);
		TextView txtFare = (TextView) vi.findViewById(R.id.txtFareInbond);
		TextView txtSrcAirport = (TextView) vi.findViewById(R.id.txtSrcAirportInbond);
		TextView txtStopTime = (TextView) vi.findViewById(R.id.txtStopTimeInbond);
		TextView txtDestAirport = (TextView) vi.findViewById(R.id.txtDestAirportInbond);

		Flight flight = selectedFlightInbond;
		ArrayList <FlightRoute> arrFlightRoute = flight.getArrFlightRoute();
		// The inbound flight's own route sequence picks its fare, so this card's price is separate
		// from the outbound one.
		FareDetail fareDetail = flightSeqFareMapInbond.get(flight.getFlightRouteSequence());
		txtDeptTime.setText(flight.getDepartureTime());
		txtArrivalTime.setText(flight.getArrvalTime());
		txtDeptDate.setText(flight.getDepartureDate());
		txtArrivalDate.setText(flight.getArrvalDate());

		txtFare.setText(getActivity().getResources().getString(R.string.indian_rupees_inr) + " " + decimalFormat(fareDetail.getTotalCost()));
		txtSrcAirport.setText(arrFlightRoute.get(0).getSrcCity() + " (" + arrFlightRoute.get(0).getSrcCode() + ")");
		TravelTime travelTime = new TravelTime(getActivity());
		
		travelTime.calculateTravelTime(flight.getDepartureDateTime(), flight.getArrvalDateTime(), flight.getSourceAirportName(), flight.getDestAirportName());
		
		txtStopTime.setText(flight.getStop() + " stop, " + travelTime.getDiffefrnce() + " Flight");
		txtDestAirport.setText(arrFlightRoute.get(arrFlightRoute.size() - 1).getDestCity() + " (" + arrFlightRoute.get(arrFlightRoute.size() - 1).getDestCode() + ")");

		// Flight numbers are joined the same way as on the outbound card, for example a single leg
		// 140 gives "140/", then "AI140".
		String flightNumber = "";
		for (int i = 0; i < arrFlightRoute.size(); i++)
		{
			FlightRoute flightRoute = arrFlightRoute.get(i);
			flightNumber += flightRoute.getFlightNumber() + "/";
		}
		flightNumber = flightNumber.substring(0, flightNumber.length() - 1);
		txtFlightNumber.setText("AI" + flightNumber);
		((MainActivity) getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), txtFare);
	}

	/**
	 * Builds the price rows in the fixed order adult, child, infant, but only for types found in
	 * the price map, then shows the grand total and wires the remaining views to onClick.
	 */
	private void initView(View view)
	{
		LinearLayout llContainerPrice = (LinearLayout) view.findViewById(R.id.llContainerPrice);
		if (passengerPriceMap.containsKey("ADT"))
		{
			llContainerPrice.addView(getAdultViewPrice());
		}

		if (passengerPriceMap.containsKey("CHD"))
		{
			llContainerPrice.addView(getChildViewPrice());
		}

		if (passengerPriceMap.containsKey("INF"))
		{
			llContainerPrice.addView(getInfantViewPrice());
		}

		TextView txtGrandTotal = (TextView) view.findViewById(R.id.txtGrandTotal);
		// The totals are read right after the row builders have set them. Example: adults at
		// 5000.50 each with 2 passengers give 10001.00, and children at 3000.00 with 1 passenger
		// give 3000.00; with no infant row the grand total shows "INR 13001.00".
		grandTotal = totalAmtAdults + totalAmtChildren + totalAmtInfant;
		txtGrandTotal.setText("INR " + decimalFormat(grandTotal));
		TextView txtBookingClass = (TextView) view.findViewById(R.id.txtBookingClass);
		txtBookingClass.setText(getRBD());
		
		llViewTaxChargesAndFare = (LinearLayout) view.findViewById(R.id.llViewTaxChargesAndFare);
		txtViewTaxChargesAndFare = (TextView) view.findViewById(R.id.txtViewTaxChargesAndFare);
		
		llFareRule = (LinearLayout) view.findViewById(R.id.llFareRule);
		txtFareRule = (TextView) view.findViewById(R.id.txtFareRule);//fare rule txtview
		txtFareRule.setOnClickListener(this);
		
		llUSAHyperlinksBaggageFee = (LinearLayout) view.findViewById(R.id.llUSAHyperlinksBaggageFee);
		txtUSAHyperlinksBaggageFee = (TextView) view.findViewById(R.id.txtUSAHyperlinksBaggageFee);
		llUSAHyperlinksBaggageFee.setOnClickListener(this);
		txtUSAHyperlinksBaggageFee.setOnClickListener(this);
		
		llUSAHyperlinksNotice = (LinearLayout) view.findViewById(R.id.llUSAHyperlinksNotice);
		txtUSAHyperlinksNotice = (TextView) view.findViewById(R.id.txtUSAHyperlinksNotice);
		llUSAHyperlinksNotice.setOnClickListener(this);
		txtUSAHyperlinksNotice.setOnClickListener(this);
		
		// Both US link rows stay visible only when the activity reports the destination as the
		// USA; otherwise they are removed from the layout.
		if(!((MainActivity)getActivity()).isDestinationUSA(airportDestination))
		{
			llUSAHyperlinksNotice.setVisibility(View.GONE);
			llUSAHyperlinksBaggageFee.setVisibility(View.GONE);
		}
		
		mTitleTextView = (TextView) view.findViewById(R.id.title_text);

		mTitleTextView.setText(getResources().getString(R.string.bookflight));

		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		// The toolbar inside the layout shows the home icon and hides the imgViewMaharaja icon;
		// the menu and home icons are handled by the switch in onClick.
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
	 * Builds the adult row. It parses the base fare and per-person total from their strings,
	 * splits the tax list into taxes and charges, and multiplies the per-person total by the adult
	 * count. A string that is not a number makes Double.parseDouble throw NumberFormatException.
	 */
	private View getAdultViewPrice()
	{
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.priceadultview, null);
		TextView txtBaseFare = (TextView) view.findViewById(R.id.txtBaseFare);
		TextView txtTotalTax = (TextView) view.findViewById(R.id.txtTotalTax);
		TextView txtChargesAndFees = (TextView) view.findViewById(R.id.txtTotalChargesAndFees);
		TextView txtTotalPerAdults = (TextView) view.findViewById(R.id.txttotalprice);
		TextView txtNumber = (TextView) view.findViewById(R.id.txtnumber);
		TextView txtTotal = (TextView) view.findViewById(R.id.txtTotal);
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("ADT");
		double basePrice = Double.parseDouble(passengerPriceDetail.getBaseFareAmount());
		double totalAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
		double totalTax = 0;
		double chargesAndFees = 0;
		// Entries whose code equals "jn" in any letter case add to the tax figure; every other
		// code adds to charges and fees. Example: entries "JN" 250 and another code 1000 show
		// 250.00 as tax and 1000.00 as charges.
		for (Tax tax : passengerPriceDetail.getArrTax())
		{
			if(tax.getTaxCode().equalsIgnoreCase("jn"))
			{
				totalTax += tax.getAmount();
			}
			else
			{
				chargesAndFees += tax.getAmount();
			}
		}
		// The row total uses the per-person total as given, not base fare plus the two sums, so
		// the shown parts need not add up to it.
		double totalAdults = totalAmount * booking.adults;
		txtBaseFare.setText("INR " + decimalFormat(basePrice));
		txtTotalTax.setText("INR " + decimalFormat(totalTax));
		txtChargesAndFees.setText("INR " + decimalFormat(chargesAndFees));
		txtTotalPerAdults.setText("INR " + decimalFormat(totalAmount));
		txtNumber.setText(booking.adults + "");
		txtTotal.setText("INR " + decimalFormat(totalAdults));
		// This field is only set here, so the grand total counts adults only if this builder ran
		// first.
		totalAmtAdults = totalAdults;
		return view;
	}

	/**
	 * Formats with two decimal places, rounding half up, for example 1234.567 gives "1234.57".
	 * String.format uses the default locale, so the decimal separator follows the device settings.
	 */
	private String decimalFormat(double value)
	{
		return String.format("%.2f", value);
	}

	/**
	 * Same steps as the adult row, using the "CHD" entry, the pricechildview layout and the
	 * children count; the result is kept in totalAmtChildren.
	 */
	private View getChildViewPrice()
	{
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.pricechildview, null);
		TextView txtBaseFare = (TextView) view.findViewById(R.id.txtBaseFare);
		TextView txtTotalTax = (TextView) view.findViewById(R.id.txtTotalTax);
		TextView txtChargesAndFees = (TextView) view.findViewById(R.id.txtTotalChargesAndFees);
		TextView txtTotalPer = (TextView) view.findViewById(R.id.txttotalprice);
		TextView txtNumber = (TextView) view.findViewById(R.id.txtnumber);
		TextView txtTotal = (TextView) view.findViewById(R.id.txtTotal);
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("CHD");
		double basePrice = Double.parseDouble(passengerPriceDetail.getBaseFareAmount());
		double totalAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
		double totalTax = 0;
		double chargesAndFees = 0;
		for (Tax tax : passengerPriceDetail.getArrTax())
		{
			if(tax.getTaxCode().equalsIgnoreCase("jn"))
			{
				totalTax += tax.getAmount();
			}
			else
			{
				chargesAndFees += tax.getAmount();
			}
		}
		// Example: a per-person total of 3000.00 with 2 children gives 6000.00 for this row.
		double totalChild = totalAmount * booking.children;
		txtBaseFare.setText("INR " + decimalFormat(basePrice));
		txtTotalTax.setText("INR " + decimalFormat(totalTax));
		txtChargesAndFees.setText("INR " + decimalFormat(chargesAndFees));
		txtTotalPer.setText("INR " + decimalFormat(totalAmount));
		txtNumber.setText(booking.children + "");
		txtTotal.setText("INR " + decimalFormat(totalChild));
		totalAmtChildren = totalChild;
		return view;
	}

	/**
	 * Same steps again for the "INF" entry, the priceinfantview layout and the infant count; the
	 * result is kept in totalAmtInfant for the grand total.
	 */
	private View getInfantViewPrice()
	{
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.priceinfantview, null);
		TextView txtBaseFare = (TextView) view.findViewById(R.id.txtBaseFare);
		TextView txtTotalTax = (TextView) view.findViewById(R.id.txtTotalTax);
		TextView txtChargesAndFees = (TextView) view.findViewById(R.id.txtTotalChargesAndFees);
		TextView txtTotalPer = (TextView) view.findViewById(R.id.txttotalprice);
		TextView txtNumber = (TextView) view.findViewById(R.id.txtnumber);
		TextView txtTotal = (TextView) view.findViewById(R.id.txtTotal);
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("INF");
		double basePrice = Double.parseDouble(passengerPriceDetail.getBaseFareAmount());
		double totalAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
		double totalTax = 0;
		double chargesAndFees = 0;
		for (Tax tax : passengerPriceDetail.getArrTax())
		{
			if(tax.getTaxCode().equalsIgnoreCase("jn"))
			{
				totalTax += tax.getAmount();
			}
			else
			{
				chargesAndFees += tax.getAmount();
			}
		}
		// With an infant count of 0 the row still shows and its total is 0.00.
		double totalInfant = totalAmount * booking.infant;
		txtBaseFare.setText("INR " + decimalFormat(basePrice));
		txtTotalTax.setText("INR " + decimalFormat(totalTax));
		txtChargesAndFees.setText("INR " + decimalFormat(chargesAndFees));
		txtTotalPer.setText("INR " + decimalFormat(totalAmount));
		txtNumber.setText(booking.infant + "");
		txtTotal.setText("INR " + decimalFormat(totalInfant));
		totalAmtInfant = totalInfant;
		return view;
	}

	@Override
	public void onClick(View v)
	{
		// The switch runs first and only covers the menu and home icon ids. The reference checks
		// below run for every tap, so a view handled here must not also match one of them.
		switch (v.getId())
		{
		// Asks the activity to set up and toggle its drawer; the two calls run in this order.
		case R.id.imgViewMenu:
			System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();
			break;

		case R.id.imgViewHome:
			System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			// Hands the activity's support fragment manager to a new BaseFragmentActivity instance
			// to handle the home action.
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;
		}

		// These views are matched by reference against the fields set in initView, so a view would
		// only match once initView has assigned it.
		if (v == imgBtnBook)
		{
			goToPassengerEntryDFragment();
		}
		else if (v == llViewTaxChargesAndFare || v == txtViewTaxChargesAndFare)
		{
			goToTaxBreakupViewBuilderFragment();
		}
		else if (v == llFareRule || v == txtFareRule) 
		{
			callFareRule();
		}
		else if(v == llUSAHyperlinksBaggageFee || v == txtUSAHyperlinksBaggageFee)
		{
			// Both US links open their screen the same way as the other next screens: added over
			// frame_container, with this fragment hidden and the step put on the back stack under
			// this class name.
			USAHyperlinksBaggageFeeFragment fareRule = USAHyperlinksBaggageFeeFragment.newInstance();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();		
			transaction.add(R.id.frame_container, fareRule);
			transaction.hide(this);
			transaction.addToBackStack(FareDetailInBondFragment.class.getName());		
			transaction.commit();		
		}
		else if(v == llUSAHyperlinksNotice || v == txtUSAHyperlinksNotice)
		{
			USAHyperlinksNotice fareRule = USAHyperlinksNotice.newInstance();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();		
			transaction.add(R.id.frame_container, fareRule);
			transaction.hide(this);
			transaction.addToBackStack(FareDetailInBondFragment.class.getName());		
			transaction.commit();		
		}		
	}

	/**
	 * Domestic destinations open the domestic fare-rule screen at once without a request.
	 * International ones need a working network and a "FARE" price entry; otherwise the same retry
	 * message is shown.
	 */
	private void callFareRule()
	{
		if(!airportDestination.isInternational())
		{
			FareRuleDomesticFragment fareRule = FareRuleDomesticFragment.newInstance();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();		
			transaction.add(R.id.frame_container, fareRule);
			transaction.hide(this);
			transaction.addToBackStack(FareDetailInBondFragment.class.getName());		
			transaction.commit();		
		}
		else //for international
		{
			if (((MainActivity) getActivity()).checkNetworkStatus())
			{
				PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("FARE");

				if (passengerPriceDetail != null)
				{

					// The parser is built from the outbound flight and the "FARE" detail. It is
					// final so the anonymous listener can use it in both callbacks.
					final FareRuleParser fareRuleParser = new FareRuleParser(getActivity(), selectedFlightOutbond, passengerPriceDetail);
					// CustomAsyncTask runs doInBackground off the main thread while the
					// please_wait text is shown, then calls onPostExecute. Views and navigation
					// are touched only in onPostExecute.
					new CustomAsyncTask(new ServerConnectionListener()
					{
						@Override
						public void onPostExecute()
						{
							// Navigates only when the parser's response code converted to Long
							// equals FARE_RULES_RESPONSE_FOUND; any other code shows the parser's
							// response message in a dialog.
							if (ServerConstant.ResponseCode.FARE_RULES_RESPONSE_FOUND.compareTo(Long.valueOf(fareRuleParser.getResponseCode())) == 0)
							{
								// Sets the shared static tag before the new screen is added; the
								// same field is set by the other navigation methods, so it always
								// holds the last screen opened from here.
								FragmentTagConstant.CURRENTFRAGMENT = "CALLFARERULES";
								FragmentManager fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
								fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
								Fragment fragment1 = new CallFareRulesFragment();
								FareRuleData fareRuleData = fareRuleParser.getFareRuleData();
								Bundle b = new Bundle();
								// The new screen gets the parsed fare rules and the booking
								// through its argument bundle.
								b.putSerializable("fareruledata", fareRuleData);
								b.putSerializable("booking", booking);
								fragment1.setArguments(b);
								FragmentTransaction transaction = fragmentManager.beginTransaction();
								transaction.add(R.id.frame_container, fragment1);
								// The qualified this is needed because a plain this here would be
								// the anonymous listener, not the fragment.
								transaction.hide(FareDetailInBondFragment.this);
								transaction.addToBackStack(FareDetailInBondFragment.class.getName());
								transaction.commit();

							}
							else
							{
								((MainActivity) getActivity()).showDialog(fareRuleParser.getResponseMessage());
							}
						}

						@Override
						public String doInBackground()
						{
							// Sends the request and fills the parser's response code, message and
							// fare rule data, which onPostExecute reads afterwards.
							fareRuleParser.getDataPost("https://203.0.113.10:8080/ai/client/farerules.html");
							return null;
						}
					}, getActivity(), "" + getActivity().getResources().getString(R.string.please_wait)).execute("");
				}
				else
				{
					((MainActivity) getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
				}
			}
			else
			{
				((MainActivity) getActivity()).showDialog("Unable to process your request at this moment. Please try again later.");
			}
		}
	}

	/*** switch to TaxBreakupViewBuilderFragment ****/
	private void goToTaxBreakupViewBuilderFragment()
	{
		// Opens the tax breakdown screen with the price map and the booking as arguments.
		FragmentTagConstant.CURRENTFRAGMENT = "TAX_CHARGES";
		FragmentManager fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
		fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		Fragment fragment1 = new ViewTaxFragment();
		Bundle b = new Bundle();
		b.putSerializable("pricedetail", passengerPriceMap);
		b.putSerializable("booking", booking);
		fragment1.setArguments(b);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.frame_container, fragment1);
		// Hiding instead of replacing keeps this fragment and its filled views, so popping the
		// back stack shows the same totals again without rebuilding them.
		transaction.hide(this);
		transaction.addToBackStack(FareDetailInBondFragment.class.getName());
		transaction.commit();
	}

	/*** switch to PassengerEntryDFragment ****/
	private void goToPassengerEntryDFragment()
	{
		// Opens passenger entry and passes on every input this screen received, under the same
		// bundle keys onCreateView reads.
		FragmentTagConstant.CURRENTFRAGMENT = "PASSENGERDETAIL";
		FragmentManager fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
		fragmentManager.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		Fragment fragment1 = new PassengerEntryFragment();
		Bundle b = new Bundle();
		b.putSerializable("flightSelected", selectedFlightOutbond);
		b.putSerializable("FLIGHTSELECTEDINBOND", selectedFlightInbond);
		b.putSerializable("FLIGHTFAREMAP", flightSeqFareMapOutbond);
		b.putSerializable("FLIGHTFAREMAPINBOND", flightSeqFareMapInbond);
		b.putSerializable("destinationAirport", airportDestination);
		b.putSerializable("booking", booking);
		// The price map goes on unchanged; the grand total worked out here is not put in the
		// bundle.
		b.putSerializable("pricedetail", passengerPriceMap);
		fragment1.setArguments(b);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.frame_container, fragment1);
		transaction.hide(this);
		transaction.addToBackStack(FareDetailInBondFragment.class.getName());
		transaction.commit();

	}
}
