/*
 * Holds six display strings for one ticket and renders them into a booking-item row. The
 * constructor only stores the values. getView inflates the ticket-details layout without attaching
 * it to a parent and copies each string unchanged into its matching TextView. Any formatting of
 * names, dates or airports must therefore happen before construction. Each call inflates a fresh
 * view, so one builder can produce several independent rows.
 */
package com.solvotia.airindia.viewbuilder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvotia.airindia.ui.R;

public class TicketDetailsViewBuilder {
	private String passengerName;
	private String departureAirport;
	private String arrivalAirport;
	private String referenceNumber;
	private String bookingDate;
	private String travelDate;

	public TicketDetailsViewBuilder(String passengerName,
			String departureAirport, String arrivalAirport,
			String referenceNumber, String bookingDate, String travelDate) {
		this.passengerName = passengerName;
		this.departureAirport = departureAirport;
		this.arrivalAirport = arrivalAirport;
		this.referenceNumber = referenceNumber;
		this.bookingDate = bookingDate;
		this.travelDate = travelDate;

	}

	/**
	 * The caller must add the returned view to a container. Because inflate gets a null root, the
	 * layout attributes on the item's root element are ignored and the container's defaults apply
	 * once it is added.
	 */
	public View getView(Activity context) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View ticketDetailsView = layoutInflater.inflate(
				R.layout.mybookings_ticketdetails_item, null, false);
		((TextView) ticketDetailsView.findViewById(R.id.txtPassengerName))
				.setText(passengerName);
		((TextView) ticketDetailsView
				.findViewById(R.id.txtMyBookingTicketDetailsDepartureAirport))
				.setText(departureAirport);
		((TextView) ticketDetailsView
				.findViewById(R.id.txtMyBookingsTicketDetailsArrivalAirport))
				.setText(arrivalAirport);
		((TextView) ticketDetailsView
				.findViewById(R.id.txtMyBookingsTicketDetailsReferenceNo))
				.setText(referenceNumber);
		((TextView) ticketDetailsView
				.findViewById(R.id.txtMyBookingsTicketDetailsBookingDate))
				.setText(bookingDate);
		((TextView) ticketDetailsView.findViewById(R.id.txtTravelDate))
				.setText(travelDate);
		return ticketDetailsView;
	}

}
