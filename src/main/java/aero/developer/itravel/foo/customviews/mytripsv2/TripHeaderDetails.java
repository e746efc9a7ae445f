/*
 * Fills a trip header from a Trip's Book: a title, a subtitle and, for multi-city bookings, a
 * separate date line. bindTrip picks the multi-city or single-destination layout through
 * ApiClientFactory.isMultiCity. It reads the start date from the first option's first flight and
 * turns each pair of dates into text with formatDateRange. Both branches set all-caps and the date
 * line's visibility explicitly, so a view bound again keeps no leftover state from the previous
 * trip.
 */
package aero.developer.itravel.foo.customviews.mytripsv2;

import aero.developer.itravel.foo.objects.Book;
import aero.developer.itravel.foo.objects.Flight;
import aero.developer.itravel.foo.objects.OriginDestinationOption;
import aero.developer.itravel.foo.objects.trip.Trip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.common.core.booking.ApiClientFactory;
import app.base.common.core.util.AppUtils;

import com.solvotia.airindia.ui.R;

import helpers.booking.data.core.StringUtils2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TripHeaderDetails extends LinearLayout {
    public TextView titleView;
    public TextView subtitleView;
    public TextView multiCityDatesView;
    public Context context;

    public TripHeaderDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.trip_header_details, this);
        titleView = findViewById(R.id.main_trip_title);
        subtitleView = findViewById(R.id.main_trip_subtitle);
        multiCityDatesView = findViewById(R.id.multi_city_dates);
    }

    /**
     * A null trip or book returns without touching the views, so they keep whatever they showed
     * before.
     */
    public void bindTrip(Trip trip) {
        if (trip == null || trip.getBook() == null) {
            return;
        }
        Book booking = trip.getBook();

        boolean isMultiCityTrip = ApiClientFactory.isMultiCity(booking.getITN());
        if (isMultiCityTrip) {
            // Multi city trip
            titleView.setText(context.getString(R.string.multi_city_trip));
            subtitleView.setText(ApiClientFactory.getRouteSummary(booking));
            subtitleView.setAllCaps(true);

            Date firstDepartureDate = null;
            Date lastReturnDate = null;
            // The start date stays null when there are no options or the first option has no
            // flights, and formatDateRange then yields an empty string.
            if (booking.getAirReservations() != null && booking.getAirReservations().getOriginDestinationOptions() != null &&
                !StringUtils2.hasNoOptions(booking)) {
                OriginDestinationOption optionInfo = (OriginDestinationOption) StringUtils2.getOption(booking, 0);
                if (optionInfo != null && optionInfo.getFlights() != null && !optionInfo.getFlights().isEmpty()) {
                    firstDepartureDate = AppUtils.parseDate(optionInfo.getFlights().get(0).getDepByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
                }
            }

            // The end date comes from ApiClientFactory rather than from the flights read here; if
            // it is null, only the start date is shown.
            lastReturnDate = ApiClientFactory.getTripEndDate(booking);

            multiCityDatesView.setText(formatDateRange(firstDepartureDate, lastReturnDate));
            multiCityDatesView.setVisibility(View.VISIBLE);
        } else {
            // Not multi city trip
            List<OriginDestinationOption> airReservations = booking.getAirReservations() != null ?
                booking.getAirReservations().getOriginDestinationOptions() : null;
            Flight multiLegTripFlight = AppUtils.getTripFlight(booking);
            String cityName = "";
            // A round trip is titled by the departure city of AppUtils.getTripFlight, any other
            // trip by its arrival city; with no such flight the title uses an empty city name.
            if (airReservations != null && AppUtils.isRoundTrip(airReservations)) {
                if (multiLegTripFlight != null)
                    cityName = multiLegTripFlight.getDepartureAirport().getAirportCityByLocale();
            } else {
                if (multiLegTripFlight != null)
                    cityName = multiLegTripFlight.getArrivalAirport().getAirportCityByLocale();
            }

            titleView.setText(context.getString(R.string.mytripsv2__trip_to, cityName));

            Date flightDate = null;
            if (airReservations != null && !StringUtils2.hasNoOptions(booking)) {
                OriginDestinationOption optionInfo = (OriginDestinationOption) StringUtils2.getOption(booking, 0);
                if (optionInfo != null && optionInfo.getFlights() != null && !optionInfo.getFlights().isEmpty()) {
                    flightDate = AppUtils.parseDate(optionInfo.getFlights().get(0).getDepByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
                }
            }
            Date returnFlightDate = null;
            // Only a round trip gets an end date, taken from the departure of the same
            // getTripFlight flight used for the title, so other trips show a single date such as
            // "Mar 5".
            if (airReservations != null && AppUtils.isRoundTrip(airReservations)) {
                Flight flight = AppUtils.getTripFlight(booking);
                if (flight != null)
                    returnFlightDate = AppUtils.parseDate(flight.getDepByPriority(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
            }
            subtitleView.setText(formatDateRange(flightDate, returnFlightDate));
            subtitleView.setAllCaps(false);
            multiCityDatesView.setVisibility(View.GONE);
        }
    }

    /**
     * Formats a date range string.
     * If start and end are in the same month: "Jan 1-12"
     * If different months: "Jan 29 - Feb 10"
     *
     * @param start start date
     * @param end end date
     * @return formatted date range string
     */
    public final String formatDateRange(Date start, Date end) {
        // A missing start yields an empty string even when end is set.
        if (start == null) {
            return "";
        }
        if (end == null) {
            return AppUtils.formatDate(start, "MMM d");
        }

        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);

        // Months match only within the same year, so a January start and a January end a year
        // later take the two-month form. Both calendars use the default time zone.
        boolean sameMonth = startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) &&
            startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH);

        if (sameMonth) {
            // Same month: "Jan 1-12"
            return AppUtils.formatDate(start, "MMM d") + "-" + AppUtils.formatDate(end, "d");
        } else {
            // Different months: "Jan 29 - Feb 10"
            return AppUtils.formatDate(start, "MMM d") + " - " + AppUtils.formatDate(end, "MMM d");
        }
    }
}
