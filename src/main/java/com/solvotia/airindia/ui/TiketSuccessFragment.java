/*
 * Shows a simpler booking confirmation. onCreateView reads city, code, date, time, price and email
 * strings from the arguments bundle and prints several of them to standard output. It then fills
 * the confirmation text views. The host must be a MainActivity, since it is asked for portrait
 * orientation first, and the fragment must be created with arguments.
 */
package com.solvotia.airindia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvotia.airindia.R;
import com.solvotia.airindia.model.TiketDetail;

public class TiketSuccessFragment extends Fragment {

	private TextView txtEmailSend, txtDeptTime, txtArrivalTime, txtDeptDate, txtArrivalDate;
	private TextView txtFare, txtSrcAirport, txtDestAirport, txtTotalPayment;

	TiketDetail tiketDetail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		((MainActivity) getActivity()).doOrientationPortrait();

		View view = inflater.inflate(R.layout.ticketsuccess, null, false);

		Bundle bundle = getArguments();

		final String srcCity = bundle.getString(TiketDetail.srcCity);
		final String destCity = bundle.getString(TiketDetail.destCity);
		String email = bundle.getString(TiketDetail.email);

		String srcCode = bundle.getString(TiketDetail.srcCode);
		String destCode = bundle.getString(TiketDetail.destCode);
		String departureDate = bundle.getString(TiketDetail.departureDate);
		String arrivalDate = bundle.getString(TiketDetail.arrivalDate);
		String arrivalTime = bundle.getString(TiketDetail.arrivalTime);
		String totalPrice = bundle.getString(TiketDetail.totalPrice);

		// These println calls go to standard output, which Android routes to logcat; they only
		// trace the values and do not affect the display.
		System.out.println("**** TiketSuccessFragment srcCity " + srcCity);
		System.out.println("****TiketSuccessFragment  destCity " + destCity);
		System.out.println("****TiketSuccessFragment email " + email);

		System.out.println("**** TiketSuccessFragment srcCode " + srcCode);
		System.out.println("****TiketSuccessFragment destCode " + destCode);
		System.out.println("****TiketSuccessFragment departureDate " + departureDate);
		System.out.println("****TiketSuccessFragment arrivalDate " + arrivalDate);
		System.out.println("****TiketSuccessFragment arrivalTime " + arrivalTime);

		txtEmailSend = (TextView) view.findViewById(R.id.txtEmailid);
		// The email line joins a string resource and the address with a single space; a missing
		// email key shows "null".
		txtEmailSend.setText(getResources().getString(R.string.bookingconfirmationhas) + " " + bundle.getString(TiketDetail.email));
		txtDeptTime = (TextView) view.findViewById(R.id.txtDeptTime);
		txtArrivalTime = (TextView) view.findViewById(R.id.txtArrivalTime);
		txtDeptDate = (TextView) view.findViewById(R.id.txtDeptDate);
		txtArrivalDate = (TextView) view.findViewById(R.id.txtArrivalDate);
		txtFare = (TextView) view.findViewById(R.id.txtFare);
		txtSrcAirport = (TextView) view.findViewById(R.id.txtSrcAirport);
		txtDestAirport = (TextView) view.findViewById(R.id.txtDestAirport);
		txtTotalPayment = (TextView) view.findViewById(R.id.txtTotalPayment);

		// Total payment and fare both show the same totalPrice value behind a currency code; no
		// separate fare key is read.
		txtTotalPayment.setText("INR" + " " + bundle.getString(TiketDetail.totalPrice));
		txtDeptTime.setText(bundle.getString(TiketDetail.departureTime));
		txtArrivalTime.setText(bundle.getString(TiketDetail.arrivalTime));
		txtDeptDate.setText(bundle.getString(TiketDetail.departureDate));
		txtArrivalDate.setText(bundle.getString(TiketDetail.arrivalDate));
		txtFare.setText("INR" + " " + bundle.getString(TiketDetail.totalPrice));
		// Airport labels put a space before the parenthesised code, e.g. "City (ABC)". They use
		// the city values captured above and read the code again from the bundle.
		txtSrcAirport.setText(srcCity + " " + "(" + bundle.getString(TiketDetail.srcCode) + ")");
		txtDestAirport.setText((destCity + " " + "(" + bundle.getString(TiketDetail.destCode) + ")"));

		return view;
	}

}
