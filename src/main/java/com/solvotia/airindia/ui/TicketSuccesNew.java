/*
 * Shows a confirmation screen for a booked ticket, built entirely from the fragment's arguments
 * bundle. onCreateView asks the host for portrait orientation and inflates the layout. initView
 * then fills the passenger, outbound flight, price and email lines and wires the header.
 * initInbondFlightSegment fills and reveals the return leg only when the round-trip flag is set.
 * Header taps arrive in onClick.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvotia.airindia.R;
import com.solvotia.airindia.model.TiketDetail;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TicketSuccesNew extends Fragment implements View.OnClickListener {
	ImageView imgVHome;
	ImageView imgVMaharaja;
	ImageView imgVMenu;
	TextView mTitleTextView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((MainActivity) getActivity()).doOrientationPortrait();
		View view = inflater.inflate(R.layout.ticketsuccessnew, null, false);
		// Both init methods use this bundle without a null check, so the fragment must be created
		// with arguments set; otherwise a NullPointerException follows.
		Bundle bundle = getArguments();
		initView(view, bundle);
		initInbondFlightSegment(view, bundle);
		return view;
	}

	private void initView(View view, Bundle bundle) {

		// get the all fields of ticket
		TextView txtName = (TextView) view.findViewById(R.id.txtName);
		TextView txtPnr = (TextView) view.findViewById(R.id.txtPNR);
		TextView txtIssueDate = (TextView) view.findViewById(R.id.txtIssueDate);

		TextView txtSrcAirPort = (TextView) view.findViewById(R.id.txtSrcAirport);
		TextView txtDestAirport = (TextView) view.findViewById(R.id.txtDestAirport);
		TextView txtDepTime = (TextView) view.findViewById(R.id.txtDeptTime);
		TextView txtArrivalTime = (TextView) view.findViewById(R.id.txtArrivalTime);
		TextView txtDepDate = (TextView) view.findViewById(R.id.txtDeptDate);
		TextView txtArrivalDate = (TextView) view.findViewById(R.id.txtArrivalDate);
		TextView txtFlightNumber = (TextView) view.findViewById(R.id.txtFlightNumber);
		TextView txtStopTime = (TextView) view.findViewById(R.id.txtStopTime);
		TextView txtTotalPrice = (TextView) view.findViewById(R.id.txtTotalPrice);
		TextView txtEmail = (TextView) view.findViewById(R.id.txtTicketEmail);

		mTitleTextView = (TextView) view.findViewById(R.id.title_text);
		mTitleTextView.setText(getResources().getString(R.string.bookflight));

		imgVHome = (ImageView) view.findViewById(R.id.imgViewHome);
		imgVMenu = (ImageView) view.findViewById(R.id.imgViewMenu);
		imgVMaharaja = (ImageView) view.findViewById(R.id.imgViewMaharaja);
		imgVHome.setOnClickListener(this);
		// Of the three header icons only home stays visible here; the logo and menu icons are
		// hidden.
		imgVMaharaja.setVisibility(View.GONE);
		imgVHome.setVisibility(View.VISIBLE);
		imgVHome.setOnClickListener(this);
		imgVMenu.setVisibility(View.GONE);

		String name = bundle.getString(TiketDetail.name);
		String passengerNumber = bundle.getString(TiketDetail.passengerNumber);

		// Integer.parseInt throws NumberFormatException if the passenger count is missing or not a
		// plain integer, so the bundle must hold it as digits.
		int intpassengerNumber = Integer.parseInt(passengerNumber);

		StringBuilder stringPassenger = new StringBuilder();
		// A positive count is appended to the name, e.g. name N with count "2" becomes "N + 2";
		// for zero or less the builder stays empty and the plain name is shown instead.
		if (intpassengerNumber > 0) {
			stringPassenger.append(name);
			stringPassenger.append(" + " + intpassengerNumber);
		}

		txtName.setText(stringPassenger.length() > 0 ? stringPassenger.toString() : bundle.getString(TiketDetail.name));
		txtPnr.setText(bundle.getString(TiketDetail.pnr));

		// format date
		Format formatter = new SimpleDateFormat("dd-MMM-yy");
		// The issue date is the device's current date at render time, formatted as two-digit day,
		// abbreviated month in the default locale and two-digit year; it is not read from the
		// bundle.
		txtIssueDate.setText(formatter.format(new Date()));

		// Airports render as the city followed by the code in parentheses; a missing key shows the
		// text "null" because string concatenation turns null into that word.
		txtSrcAirPort.setText(bundle.getString(TiketDetail.srcCity) + " (" + bundle.getString(TiketDetail.srcCode) + ")");
		txtDestAirport.setText(bundle.getString(TiketDetail.destCity) + " (" + bundle.getString(TiketDetail.destCode) + ")");
		txtDepTime.setText(bundle.getString(TiketDetail.departureTime));
		txtArrivalTime.setText(bundle.getString(TiketDetail.arrivalTime));

		txtDepDate.setText(bundle.getString(TiketDetail.departureDate));
		txtArrivalDate.setText(bundle.getString(TiketDetail.arrivalDate));

		// The flight number is shown behind a fixed prefix and a space, and the price below behind
		// a currency code, both exactly as stored in the bundle with no reformatting.
		txtFlightNumber.setText("AI" + " " + bundle.getString(TiketDetail.flightNumber));
		txtStopTime.setText(bundle.getString(TiketDetail.stopTime));

		txtTotalPrice.setText("INR" + " " + bundle.getString(TiketDetail.totalPrice));
		// The email address is placed between two string resources with no spaces added, so any
		// spacing must come from the resources themselves.
		txtEmail.setText(getResources().getString(R.string.ticketemailline1) + bundle.getString(TiketDetail.email)
				+ getResources().getString(R.string.ticketemailline2));

	}

	/**
	 * Bundle.getBoolean returns false when the round-trip key is absent, so a one-way ticket
	 * leaves the inbound section as the layout inflated it.
	 */
	private void initInbondFlightSegment(View view, Bundle bundle) {
		boolean isRoundTrip = bundle.getBoolean(TiketDetail.isRoundtrip);
		if (isRoundTrip) {
			LinearLayout llInbondDetail = (LinearLayout) view.findViewById(R.id.llInbondDetail);
			llInbondDetail.setVisibility(View.VISIBLE);
			// set the user followed data, by taking it from the passed bundle
			TextView txtDeptTime = (TextView) view.findViewById(R.id.txtDeptTimeInbond);
			TextView txtArrivalTime = (TextView) view.findViewById(R.id.txtArrivalTimeInbond);
			TextView txtDeptDate = (TextView) view.findViewById(R.id.txtDeptDateInbond);
			TextView txtArrivalDate = (TextView) view.findViewById(R.id.txtArrivalDateInbond);
			TextView txtSrcAirport = (TextView) view.findViewById(R.id.txtSrcAirportInbond);
			TextView txtStopTime = (TextView) view.findViewById(R.id.txtStopTimeInbond);
			TextView txtDestAirport = (TextView) view.findViewById(R.id.txtDestAirportInbond);
			TextView txtFlightNumber1Inbond = (TextView) view.findViewById(R.id.txtFlightNumber1Inbond);
			// set the inbond detail
			txtSrcAirport.setText(bundle.getString(TiketDetail.srcCityInbond) + " (" + bundle.getString(TiketDetail.srcCodeInbond) + ")");
			txtDestAirport.setText(bundle.getString(TiketDetail.destCityInbond) + " (" + bundle.getString(TiketDetail.destCodeInbond) + ")");
			txtDeptTime.setText(bundle.getString(TiketDetail.departureTimeInbond));
			txtArrivalTime.setText(bundle.getString(TiketDetail.arrivalTimeInbond));
			txtDeptDate.setText(bundle.getString(TiketDetail.departureDateInbond));
			txtArrivalDate.setText(bundle.getString(TiketDetail.arrivalDateInbond));
			txtStopTime.setText(bundle.getString(TiketDetail.stopTimeInbond));
			txtFlightNumber1Inbond.setText("AI" + " " + bundle.getString(TiketDetail.flightNumberInbond));
		}
	}

	/**
	 * Both branches cast the host to MainActivity or use its support fragment manager, so this
	 * fragment must be attached to a MainActivity. The menu branch calls setDrawerLayout before
	 * setDrawerToggle. The home branch creates a new BaseFragmentActivity only to pass it the
	 * fragment manager.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.imgViewMenu:
			((MainActivity) getActivity()).setDrawerLayout();
			((MainActivity) getActivity()).setDrawerToggle();
			break;

		case R.id.imgViewHome:
			BaseFragmentActivity baseFrag = new BaseFragmentActivity();
			baseFrag.getListOfFragment(getActivity().getSupportFragmentManager());
			break;
		}
	}
}
