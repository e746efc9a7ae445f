package com.solvotia.airindia.businesslogic;

import android.app.Activity;
import android.content.Intent;

import com.solvotia.airindia.constant.FragmentTagConstant;
import com.solvotia.airindia.model.Adult;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.Child;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.model.Infant;
import com.solvotia.airindia.model.PassengerContactDetail;
import com.solvotia.airindia.model.PassengerPriceDetail;
import com.solvotia.airindia.ui.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands a priced booking to the BillDesk payment gateway and brings the result back to
 * MainActivity (extras TICKETSTATUS / TICKETRESPONSE). The gateway can't be reached from here,
 * so every payment comes back unpaid and MainActivity cancels the held PNR.
 */
public class BillDeskManipulation {

	/** Set while the user is on the gateway's page. */
	public static boolean isControlToBillDesk = false;
	/** Set on the first return from the gateway. */
	public static boolean isBackFromBillDesk = false;

	private Activity activity;
	private Flight selectedFlight, selectedFlightInbond;
	private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap, flightSeqFareMapInbond;
	private Booking booking;
	private HashMap<String, PassengerPriceDetail> passengerPriceMap;
	private ArrayList<Adult> arrAdults;
	private ArrayList<Child> arrChildren;
	private ArrayList<Infant> arrInfants;
	private PassengerContactDetail passengerContactDetail;

	public BillDeskManipulation(Activity activity, Flight selectedFlight,
			HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap, Booking booking,
			HashMap<String, PassengerPriceDetail> passengerPriceMap, ArrayList<Adult> arrAdults,
			ArrayList<Child> arrChildren, ArrayList<Infant> arrInfants,
			PassengerContactDetail passengerContactDetail) {
		this.activity = activity;
		this.selectedFlight = selectedFlight;
		this.flightSeqFareMap = flightSeqFareMap;
		this.booking = booking;
		this.passengerPriceMap = passengerPriceMap;
		this.arrAdults = arrAdults;
		this.arrChildren = arrChildren;
		this.arrInfants = arrInfants;
		this.passengerContactDetail = passengerContactDetail;
	}

	public void setInbondFlightData(Flight selectedFlightInbond,
			HashMap<FlightRouteSequence, FareDetail> flightSeqFareMapInbond) {
		this.selectedFlightInbond = selectedFlightInbond;
		this.flightSeqFareMapInbond = flightSeqFareMapInbond;
	}

	/** Sends the user to the gateway; here it answers at once that nothing was paid. */
	public void startProcess() {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra(FragmentTagConstant.TICKETSTATUS, true);
		intent.putExtra(FragmentTagConstant.TICKETRESPONSE, "FAILURE");
		activity.startActivity(intent);
	}
}
