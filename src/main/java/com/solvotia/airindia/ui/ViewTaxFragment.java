/*
 * Shows a per-passenger-type breakdown of fares and taxes plus a trip total. onCreateView reads a
 * price map and a Booking from the arguments. initView then uses TaxBreakupViewBuilder to add one
 * breakdown view for each adult, child and infant entry present. It also sums each type's total
 * times its passenger count from the Booking. The header is set up last, and its buttons are
 * handled in onClick.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.R;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.PassengerPriceDetail;
import com.solvotia.airindia.model.Tax;
import com.solvotia.airindia.viewbuilder.TaxBreakupViewBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewTaxFragment extends Fragment implements View.OnClickListener {
	private ImageView imgVHome;
	private ImageView imgVMaharaja;
	private ImageView imgVMenu;
	private TextView mTitleTextView;

	private TextView txtTripAmount;
	private ImageButton imgNext;

	/**
	 * Maps a passenger-type code ("ADT", "CHD" or "INF") to its price detail; initView ignores any
	 * other key.
	 */
	public HashMap<String, PassengerPriceDetail> passengerPriceMap;

	private Booking booking;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		((MainActivity) getActivity()).doOrientationPortrait();

		View view = inflater.inflate(R.layout.viewtaxfrag, null, false);
		LinearLayout llContainerForTaxPD = (LinearLayout) view.findViewById(R.id.llContainerForTaxPassengerDetails);

		// get the passenger detail bundle, so that we can populate the
		// passengerpricedetails over here
		Bundle bundle = getArguments();

		// getSerializable needs the "pricedetail" and "booking" entries set in the arguments. If
		// the map is absent, initView throws a NullPointerException on its first containsKey.
		passengerPriceMap = (HashMap<String, PassengerPriceDetail>) bundle.getSerializable("pricedetail");
		booking = (Booking) bundle.getSerializable("booking");

		txtTripAmount = (TextView) view.findViewById(R.id.txtTripAmount);

		initView(view);

		return view;
	}

	private void initView(View view) {
		LinearLayout llContainerForTaxPD = (LinearLayout) view.findViewById(R.id.llContainerForTaxPassengerDetails);
		// add the traveller base fare and its total fare respectively
		double grantTotal = 0;
		// Types are checked in a fixed order, so breakdown views are added adult, child, infant. A
		// type absent from the map adds no view and nothing to the total.
		if (passengerPriceMap.containsKey("ADT")) {
			PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("ADT");
			String passengerType = "ADULT";
			// Amounts arrive as strings; Double.parseDouble throws NumberFormatException on a
			// non-numeric value.
			double baseFare = Double.parseDouble(passengerPriceDetail.getBaseFareAmount());
			double totalAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
			ArrayList<Tax> tax = passengerPriceDetail.getArrTax();
			taxBrkUpViewBuilder = new TaxBreakupViewBuilder(passengerType, decimalFormat(baseFare), tax, decimalFormat(totalAmount));
			llContainerForTaxPD.addView(taxBrkUpViewBuilder.getPTDetailView(getActivity()));
			// The type's per-passenger total is multiplied by the booking's adult count, e.g. a
			// total of 5000.50 with 2 adults adds 10001.00. The child and infant branches do the
			// same with their own counts.
			grantTotal = grantTotal + (double) (booking.adults * totalAmount);
		}
		if (passengerPriceMap.containsKey("CHD")) {
			PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("CHD");
			String passengerType = "CHILD";
			double baseFare = Double.parseDouble(passengerPriceDetail.getBaseFareAmount());
			double totalAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
			ArrayList<Tax> tax = passengerPriceDetail.getArrTax();
			taxBrkUpViewBuilder = new TaxBreakupViewBuilder(passengerType, decimalFormat(baseFare), tax, decimalFormat(totalAmount));
			llContainerForTaxPD.addView(taxBrkUpViewBuilder.getPTDetailView(getActivity()));
			grantTotal = grantTotal + (double) (booking.children * totalAmount);
		}

		if (passengerPriceMap.containsKey("INF")) {
			PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("INF");
			String passengerType = "INFANT";
			double baseFare = Double.parseDouble(passengerPriceDetail.getBaseFareAmount());
			double totalAmount = Double.parseDouble(passengerPriceDetail.getTotalAmount());
			ArrayList<Tax> tax = passengerPriceDetail.getArrTax();
			taxBrkUpViewBuilder = new TaxBreakupViewBuilder(passengerType, decimalFormat(baseFare), tax, decimalFormat(totalAmount));
			llContainerForTaxPD.addView(taxBrkUpViewBuilder.getPTDetailView(getActivity()));
			grantTotal = grantTotal + (double) (booking.infant * totalAmount);
		}

		// Adding one child at 3000 to the example above gives "INR 13001.00"; with no known types
		// in the map it shows "INR 0.00".
		txtTripAmount.setText("INR" + " " + decimalFormat(grantTotal));

		// actionbar
		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.taxes_charges));

		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setOnClickListener(this);
	}

	/**
	 * Rounds to two decimals using String.format, which follows the device's default locale, so
	 * the decimal separator may be a comma.
	 */
	private String decimalFormat(double number) {
		String s = String.format("%.2f", number);
		return s;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.imgViewMenu:
			System.out.println("*** MENU BUTTON CLICKED FROM BOOK FLIGHT****");
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();
			break;

		case R.id.imgViewHome:
			System.out.println("*** HOME BUTTON CLICKED FROM BOOK FLIGHT****");
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;
		}
	}

	/**
	 * Holds the builder from the last branch that ran. Each passenger type replaces it, and it is
	 * only read right after being set.
	 */
	private TaxBreakupViewBuilder taxBrkUpViewBuilder;
}
