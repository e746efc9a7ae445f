/*
 * Shows the return-leg flight choices once an outbound flight has been picked. onCreateView
 * unpacks these values from the arguments: the outbound flight, the candidate flights, both fare
 * maps, the booking and the destination airport. It then builds a list whose header summarises the
 * outbound flight and holds the time, price and stops tabs plus a notes link. The tabs re-sort the
 * adapter's list in place, while the filter panel calls back into handleFIlterCallBackInBond,
 * which rebuilds the adapter from the full arrFlights list. Tapping a row forwards every argument,
 * plus the chosen flight, to FlightDetailInBondFragment and keeps this fragment hidden on the back
 * stack.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.FilterManagerInbond;
import com.solvotia.airindia.businesslogic.SortManager;
import com.solvotia.airindia.businesslogic.TravelTime;
import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightRoute;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.ui.adaptor.FlightListAdaptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Acts as its own listener for header icon and tab clicks and for row taps, and as the target of
 * the filter panel's callback.
 */
public class FlightListInboundFragment extends Fragment implements
		View.OnClickListener, FilterManagerInbond.FilterCallBackInBond, AdapterView.OnItemClickListener {

	/**
	 * 1000ms * 60 * 60
	 */
	public static final long HOUR = 3600 * 1000;

	private Airport airportDestination;

	public ArrayList<Flight> arrFlights;
	/**
	 * Inbound fares keyed by route sequence. Prices, price sorting and filtering all look each
	 * flight up here, and the filter dereferences the result, so every flight in arrFlights needs
	 * an entry.
	 */
	public HashMap<FlightRouteSequence, FareDetail> flightSeqFareMapInBond;
	private ImageView imgVHome, imgVMenu, imgVMaharaja;
	private TextView mTitleTextView;

	// Flight List View
	// //////////////////
	private ListView list;
	private FlightListAdaptor adapter;
	/**
	 * Outbound fares, used only to price the outbound flight in the header and passed on unchanged
	 * to the detail screen.
	 */
	private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMapOutBond;
	private Flight outbondFlight;

	// Filter
	// ////////
	private FilterManagerInbond filterManager;

	private LinearLayout llSortOptionContainer;

	// Time Price Stop
	// ///////////////
	private TextView txtTime, txtPrice, txtStops, txtViewMore;

	private Booking booking;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		((MainActivity) getActivity()).doOrientationPortrait();
		View view = inflater.inflate(R.layout.flightlistinbound, null, false);
		Bundle bundle = this.getArguments();
		outbondFlight = (Flight) bundle.getSerializable("flightSelected");
		arrFlights = (ArrayList<Flight>) bundle
				.getSerializable("flightArray");
		flightSeqFareMapOutBond = (HashMap<FlightRouteSequence, FareDetail>) bundle
				.getSerializable("FLIGHTFAREMAP");
		flightSeqFareMapInBond = (HashMap<FlightRouteSequence, FareDetail>) bundle
				.getSerializable("FLIGHTFAREMAPINBOND");
		booking = (Booking) bundle.getSerializable("booking");

		airportDestination = (Airport) bundle.getSerializable("destinationAirport");
		// initView must run first, because it creates the adapter and, through the header, the tab
		// views that sortTimeWise and the highlight below rely on.
		initView(view);
		initFilterPannel(view);
		// Time order is the default, so the list opens sorted by time with the time tab
		// highlighted.
		this.sortTimeWise();
		txtTime.setBackgroundColor(getResources().getColor(R.color.orange));
	    ((MainActivity) getActivity()).doPriceWiseSortInVisible(airportDestination.isInternational(), llSortOptionContainer, txtPrice);
	    ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.bookflight));
	    ((MainActivity) getActivity()).hideActionBarIcon();
		return view;
	}

	private void initView(View view) {
		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.bookflight));
		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);

		list = (ListView) view.findViewById(R.id.listOfFlight);
		// The header is added before setAdapter, as older ListView versions require, and is marked
		// non-selectable. Every flight row is therefore shifted by one position, which onItemClick
		// corrects for.
		list.addHeaderView(getHeaderView(), null, false);
		list.setOnItemClickListener(this);
		adapter = new FlightListAdaptor(getActivity(), arrFlights,
				flightSeqFareMapInBond, booking, airportDestination);
		list.setAdapter(adapter);
	}

	private void initFilterPannel(View view) {
		filterManager = new FilterManagerInbond(this, view, airportDestination);
	}

	/**
	 * Builds the header and assigns the tab fields, so txtTime and the other tab views stay null
	 * until initView has called this.
	 */
	private View getHeaderView() {
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vi = inflater.inflate(R.layout.flightlistinboundheader, null);

		initOutbondFlight(vi);
		initTimePriceStop(vi);

		return vi;
	}

	private void initTimePriceStop(View v) {

		llSortOptionContainer = (LinearLayout) v
				.findViewById(R.id.llSortOptionContainer);
		
		txtTime = (TextView) v.findViewById(R.id.txtTime);
		txtPrice = (TextView) v.findViewById(R.id.txtPrice);
		txtStops = (TextView) v.findViewById(R.id.txtStops);
		txtViewMore = (TextView) v.findViewById(R.id.txtViewMore);
		
		

		txtTime.setOnClickListener(this);
		txtPrice.setOnClickListener(this);
		txtStops.setOnClickListener(this);
		txtViewMore.setOnClickListener(this);
	}

	/**
	 * Formats with two decimals using the default locale, so 4500.5 becomes 4500.50.
	 */
	private String decimalFormat(double fareDouble) {

		return String.format("%.2f", fareDouble);
	}

	/**
	 * Needs at least one route, because the first route supplies the source city and code and the
	 * last supplies the destination. A one-leg flight therefore uses the same route for both ends.
	 */
	private void initOutbondFlight(View vi) {

		TextView txtDeptTime = (TextView) vi.findViewById(R.id.txtDeptTime);
		TextView txtArrivalTime = (TextView) vi
				.findViewById(R.id.txtArrivalTime);
		TextView txtFlightNumber = (TextView) vi
				.findViewById(R.id.txtFlightNumber);

		TextView txtDeptDate = (TextView) vi.findViewById(R.id.txtDeptDate);
		TextView txtArrivalDate = (TextView) vi
				.findViewById(R.id.txtArrivalDate);

		TextView txtFare = (TextView) vi.findViewById(R.id.txtFare);

		TextView txtSrcAirport = (TextView) vi.findViewById(R.id.txtSrcAirport);
		TextView txtStopTime = (TextView) vi.findViewById(R.id.txtStopTime);
		TextView txtDestAirport = (TextView) vi
				.findViewById(R.id.txtDestAirport);

		Flight flt = outbondFlight;
		ArrayList<FlightRoute> arrFlightRoute = flt.getArrFlightRoute();

		// The outbound fare is looked up by the flight's route sequence, and its total cost is
		// shown after the currency label.
		FareDetail mfareDetail = flightSeqFareMapOutBond
				.get(flt.getFlightRouteSequence());

		txtDeptTime.setText(flt.getDepartureTime());
		txtArrivalTime.setText(flt.getArrvalTime());
		txtDeptDate.setText(flt.getDepartureDate());
		txtArrivalDate.setText(flt.getArrvalDate());

		txtFare.setText(new StringBuilder()
				.append(getActivity().getResources()
						.getString(R.string.indian_rupees_inr)).append(" ")
				.append(this.decimalFormat(mfareDetail.getTotalCost()))
				.toString());

		txtSrcAirport.setText(new StringBuilder()
				.append(arrFlightRoute.get(0).getSrcCity()).append(" (")
				.append(arrFlightRoute.get(0).getSrcCode()).append(")")
				.toString());
		// TravelTime works out the duration from the departure and arrival date-times and the two
		// airport names. The text from getDiffefrnce goes after the stop count, as in "1 stop,
		// <duration> Flight".
		TravelTime tt = new TravelTime(getActivity());
		tt.calculateTravelTime(flt.getDepartureDateTime(),
				flt.getArrvalDateTime(), flt.getSourceAirportName(),
				flt.getDestAirportName());
		flt.getArrFlightRoute().size();
		txtStopTime.setText(new StringBuilder().append(flt.getStop())
				.append(" stop, ").append(tt.getDiffefrnce()).append(" Flight")
				.toString());

		txtDestAirport.setText(new StringBuilder()
				.append(arrFlightRoute.get(arrFlightRoute.size() - 1)
						.getDestCity())
				.append(" (")
				.append(arrFlightRoute.get(arrFlightRoute.size() - 1)
						.getDestCode()).append(")").toString());

		// Joins each leg's flight number with slashes and then drops the trailing slash: legs 101
		// and 202 build "101/202/", which ends as "101/202" after the fixed prefix.
		String airLineCode = "";
		for (int i = 0; i < arrFlightRoute.size(); i++) {
			FlightRoute fltRoute = arrFlightRoute.get(i);
			airLineCode += new StringBuilder()
					.append(fltRoute.getFlightNumber()).append("/").toString();
		}
		airLineCode = airLineCode.substring(0, airLineCode.length() - 1);
		txtFlightNumber.setText(new StringBuilder().append("AI")
				.append(airLineCode).toString());
		
		((MainActivity) getActivity()).doInternationalFareInVisible(airportDestination.isInternational(), txtFare);
	}

	@Override
	public void onClick(View v) {
		// The header icons are matched by resource id here, while the tabs and the notes link,
		// which live in the list header, are matched by reference below.
		switch (v.getId()) {
		case R.id.imgViewMenu:
			System.out
					.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();
			break;
		case R.id.imgViewHome:
			System.out
					.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity()
					.getSupportFragmentManager());
			break;
		}

		if (v == txtTime || v == txtPrice || v == txtStops) {
			this.manipulateHeaderTab(v);
		} else if (v == txtViewMore) {
			// Opens the notes screen over this one. The new fragment is added and this one hidden
			// rather than removed, so the back-stack entry lets Back reveal this list with its
			// sort and filter intact.
			FragmentTagConstant.CURRENTFRAGMENT = "FLIGHTLISTNOTES";
			FragmentManager manger = ((MainActivity) this.getActivity())
					.getSupportFragmentManager();
			Fragment f = manger.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
			f = new ViewMoreNotes();
			FragmentTransaction transaction = manger.beginTransaction();
			transaction.add(R.id.frame_container, f);
			transaction.hide(this);
			transaction.addToBackStack(FlightListInboundFragment.class.getName());
			transaction.commit();
		}
		
		
	}

	/**
	 * Highlights only the tapped tab and re-sorts, so tapping the tab that is already selected
	 * simply sorts again.
	 */
	private void manipulateHeaderTab(View v) {
		if (v == txtTime) {
			txtTime.setBackgroundColor(getResources().getColor(
					R.color.tabselected));
			txtPrice.setBackgroundColor(getResources().getColor(R.color.tabbg));
			txtStops.setBackgroundColor(getResources().getColor(R.color.tabbg));
			this.sortTimeWise();
		} else if (v == txtPrice) {
			txtTime.setBackgroundColor(getResources().getColor(R.color.tabbg));
			txtPrice.setBackgroundColor(getResources().getColor(
					R.color.tabselected));
			txtStops.setBackgroundColor(getResources().getColor(R.color.tabbg));
			this.sortPriceWise();
		} else if (v == txtStops) {
			txtTime.setBackgroundColor(getResources().getColor(R.color.tabbg));
			txtPrice.setBackgroundColor(getResources().getColor(R.color.tabbg));
			txtStops.setBackgroundColor(getResources().getColor(
					R.color.tabselected));
			this.sortStopWise();
		}

	}

	/**
	 * Each sort reorders the adapter's current list in place, so after filtering it orders only
	 * the filtered flights. notifyDataSetChanged then redraws the rows.
	 */
	private void sortTimeWise() {

		ArrayList<Flight> arrFlight = (ArrayList<Flight>) adapter.getListData();
		Collections.sort(arrFlight, new SortManager.TimeComparator());
		adapter.notifyDataSetChanged();
	}

	private void sortStopWise() {
		System.out.println("SORT on STOP REQUESTED");
		ArrayList<Flight> arrFlight = (ArrayList<Flight>) adapter.getListData();
		Collections.sort(arrFlight, new SortManager.SortComparator());
		adapter.notifyDataSetChanged();
	}

	/**
	 * The comparator is given the inbound fare map to look up each flight's price.
	 */
	private void sortPriceWise() {
		ArrayList<Flight> arrFlight = (ArrayList<Flight>) adapter.getListData();
		Collections.sort(arrFlight, new SortManager.PriceComparator(
				flightSeqFareMapInBond));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// Position in the list includes the header row
		int pos = arg2 - 1;
		System.out.println("CLICK at " + pos);

		FragmentTagConstant.CURRENTFRAGMENT = "FLIGHTDETAILINBOND ";
		FragmentManager manger = ((MainActivity) this.getActivity())
				.getSupportFragmentManager();
		Fragment f = manger.findFragmentByTag(FragmentTagConstant.CURRENTFRAGMENT);
		f = new FlightDetailInBondFragment();

		Bundle b = new Bundle();
		// The flight is read from the adapter's list, not from arrFlights, because sorting and
		// filtering change the adapter's order. For example, the first visible flight arrives as
		// arg2 1, giving pos 0.
		ArrayList<Flight> arrFlight = (ArrayList<Flight>) adapter.getListData();
		// These keys match the ones read in onCreateView, so the detail screen gets the same
		// context plus the chosen inbound flight under FLIGHTSELECTEDINBOND.
		b.putSerializable("flightSelected", outbondFlight);
		b.putSerializable("FLIGHTSELECTEDINBOND", arrFlight.get(pos));
		b.putSerializable("FLIGHTFAREMAP", flightSeqFareMapOutBond);
		b.putSerializable("FLIGHTFAREMAPINBOND", flightSeqFareMapInBond);
		b.putSerializable("booking", booking);
		b.putSerializable("destinationAirport", airportDestination);
		f.setArguments(b);

		FragmentTransaction transaction = manger.beginTransaction();
		transaction.add(R.id.frame_container, f);
		transaction.hide(this);
		transaction.addToBackStack(FlightListInboundFragment.class.getName());
		transaction.commit();

	}

	/**
	 * Always filters from the unfiltered arrFlights, so loosening a filter brings flights back. A
	 * flight is kept when its inbound total cost is at most maxFilterPrice, its departure second
	 * is at most maxTimeInSecond, and its stop count is 0, 1 or 2 with that box ticked; a flight
	 * with three or more stops never passes. For example, a flight costing 5000 against a maximum
	 * of 6000, with one stop and is1stopSelected true, is kept if it departs in range.
	 */
	@Override
	public void handleFIlterCallBackInBond(int minFilterPrce,
			int maxFilterPrice, int minTimeInSecond, int maxTimeInSecond,
			boolean isOstopSelected, boolean is1stopSelected,
			boolean is2stopSelected) {

		ArrayList<Flight> filteredArrayList = new ArrayList<Flight>();

		for (Flight flt : arrFlights) {
			FareDetail mFareDetail = flightSeqFareMapInBond.get(flt
					.getFlightRouteSequence());
			if (maxFilterPrice >= mFareDetail.getTotalCost()
					&& flt.getDepartureTimeInSecond() <= maxTimeInSecond
					&& (flt.getStop() == 0 && isOstopSelected == true
							|| flt.getStop() == 1 && is1stopSelected == true
							|| flt.getStop() == 2 && is2stopSelected == true)) {
				filteredArrayList.add(flt);
			}

		}
		// A new adapter replaces the old one, so later sorts and row taps work on the filtered
		// list. An empty result also shows a no-flights dialog.
		adapter = new FlightListAdaptor(getActivity(), filteredArrayList,
				flightSeqFareMapInBond, booking, airportDestination);
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		if (filteredArrayList.size() <= 0)
			((MainActivity) getActivity())
					.showDialog(getActivity().getResources().getString(R.string.noflightforsearch));
	}
}
