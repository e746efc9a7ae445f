/*
 * Binds a list of Flight search results to rows of the listitem_searchflight layout. The
 * constructor keeps the caller's flight list and a map from route sequence to fare. getView looks
 * up each row's fare in that map and takes the source and destination from the first and last
 * FlightRoute. It computes the travel time with TravelTime, then lets MainActivity decide whether
 * the fare is shown, based on whether the destination airport is international. Rows are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.solvotia.airindia.ui.adaptor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvotia.airindia.businesslogic.TravelTime;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightRoute;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.ui.MainActivity;
import com.solvotia.airindia.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FlightListAdaptor Custom Adapter for showing the search results
 * 
 * 
 */
public class FlightListAdaptor extends BaseAdapter {

	/**
	 * Caches the row's TextViews so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	static class ViewHolder {
		TextView txtFlightNumber;

		TextView txtSrcAirport;

		TextView txtDestAirport;

		TextView txtDeptTime;

		TextView txtArrivalTime;

		TextView txtFare;

		TextView txtDeptDate;

		TextView txtArrivalDate;

		TextView txtStopTime;

		TextView txtNoteWhenFareInvisible;
	}

	private Activity activity;
	/**
	 * The list passed in is stored as is, so later changes the caller makes to it are what
	 * getCount and getView see.
	 */
	private List<Flight> arrFlights;
	private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap;
	private LayoutInflater mLayoutInflater;
	private Booking booking;
	private Airport airportDestination;

	/**
	 * This is a field, not a local, so it is overwritten on every getView call and is only
	 * meaningful during that call.
	 */
	ViewHolder holder = null;

	/**
	 * @param activity
	 * @param rowItem
	 * @param airportDestination
	 */
	public FlightListAdaptor(Activity activity, ArrayList<Flight> rowItem,
			HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap,
			Booking booking, Airport airportDestination) {
		this.activity = activity;
		this.arrFlights = rowItem;
		this.flightSeqFareMap = flightSeqFareMap;
		this.booking = booking;
		this.airportDestination = airportDestination;
		mLayoutInflater = LayoutInflater.from(activity); // Create Inflator
															// Object
	}

	@Override
	public int getCount() {
		return arrFlights.size();
	}

	@Override
	public Object getItem(int position) {
		return arrFlights.get(position);
	}

	public Object getListData() {
		return arrFlights;
	}

	@Override
	public long getItemId(int position) {
		// indexOf returns the index of the first equal element, so two equal flights both get the
		// id of the earlier position.
		return arrFlights.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// Passing the parent with attach=false gives the row the parent's layout params, while the
		// ListView adds the row itself.
		if (vi == null) {
			vi = mLayoutInflater
					.inflate(R.layout.listitem_searchflight, parent, false);

			holder = new ViewHolder();

			holder.txtFlightNumber = ((TextView) vi
					.findViewById(R.id.txtFlightNumber));
			// The flight number is hidden only when the row is created; nothing shows it again, so
			// recycled rows keep it hidden.
			holder.txtFlightNumber.setVisibility(View.GONE);

			holder.txtDeptTime = ((TextView) vi.findViewById(R.id.txtDeptTime));

			holder.txtArrivalTime = ((TextView) vi
					.findViewById(R.id.txtArrivalTime));

			holder.txtDeptDate = ((TextView) vi.findViewById(R.id.txtDeptDate));

			holder.txtArrivalDate = ((TextView) vi
					.findViewById(R.id.txtArrivalDate));

			holder.txtFare = ((TextView) vi.findViewById(R.id.txtFare));

			holder.txtSrcAirport = ((TextView) vi
					.findViewById(R.id.txtSrcAirport));

			holder.txtStopTime = ((TextView) vi.findViewById(R.id.txtStopTime));

			holder.txtDestAirport = ((TextView) vi
					.findViewById(R.id.txtDestAirport));

			holder.txtNoteWhenFareInvisible = ((TextView) vi
					.findViewById(R.id.txtNoteWhenFareInvisible));

			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		Flight flight = arrFlights.get(position);
		ArrayList<FlightRoute> arrFlightRoute = flight.getArrFlightRoute();
		// Every flight's route sequence needs an entry in the map, because the fare line below
		// uses the result without a null check.
		FareDetail fareDetail = flightSeqFareMap.get(flight
				.getFlightRouteSequence());
		holder.txtDeptTime.setText(flight.getDepartureTime());
		holder.txtArrivalTime.setText(flight.getArrvalTime());
		holder.txtDeptDate.setText(flight.getDepartureDate());
		holder.txtArrivalDate.setText(flight.getArrvalDate());
		holder.txtFare.setText(activity.getResources().getString(
				R.string.indian_rupees_inr)
				+ " " + decimalFormat(fareDetail.getTotalCost()));

		// The route list must not be empty: the first leg gives the source, e.g. "City (ABC)", and
		// the last leg gives the destination.
		holder.txtSrcAirport.setText(arrFlightRoute.get(0).getSrcCity() + " ("
				+ arrFlightRoute.get(0).getSrcCode() + ")");

		// The duration text is read only after calculateTravelTime has run on this same new
		// instance.
		TravelTime travelTime = new TravelTime(activity);
		travelTime.calculateTravelTime(flight.getDepartureDateTime(),
				flight.getArrvalDateTime(), flight.getSourceAirportName(),
				flight.getDestAirportName());
		// A flight with 1 stop reads "1 stop, <duration> Flight".
		holder.txtStopTime.setText(flight.getStop() + " stop, "
				+ travelTime.getDiffefrnce() + " Flight");

		holder.txtDestAirport.setText(arrFlightRoute.get(
				arrFlightRoute.size() - 1).getDestCity()
				+ " ("
				+ arrFlightRoute.get(arrFlightRoute.size() - 1).getDestCode()
				+ ")");

		((MainActivity) activity).doInternationalFareInVisible(
				airportDestination.isInternational(), holder.txtFare,
				holder.txtNoteWhenFareInvisible);

		// The constructor's activity must be a MainActivity, because of the cast in the
		// fare-visibility call just above.
		return vi;
	}

	/**
	 * Rounds to two decimals using the default locale, e.g. 4500.567 gives "4500.57" and 4500
	 * gives "4500.00".
	 */
	private String decimalFormat(double value) {
		return String.format("%.2f", value);
	}
}
